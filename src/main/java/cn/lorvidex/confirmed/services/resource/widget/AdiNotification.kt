/*
 * Shows a queue of banner messages that slide down from the top of the screen one at a time and
 * can be swiped back up. appendShow stores each message as a Snapshot and binds it at once if no
 * banner is showing; the showing flag and showingId mark the current one. Every exit, whether from
 * the timer, a swipe, dismiss() or an action click, removes the snapshots matching showingId and
 * then calls checkCacheAndAppendShow, which binds the head of the list. All timing shares one
 * main-looper Handler and the view's ViewPropertyAnimator, so each new step first cancels the
 * timer or detaches the old animator listener.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.services.resource.R
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.SensorUtils
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.screenshot.ScreenUtils

/**
 * The whole view is the banner and is moved with translationY between 0, fully shown, and
 * distance, hidden above the top edge.
 */
class AdiNotification @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LoggingPlugin {
    /**
     * Called after an action click has started the dismiss, with the fragment stored in that
     * message's Snapshot, which may be null.
     */
    interface OnClickListener {
        fun onActionClick(fragment: Fragment?)
    }

    companion object {
        /**
         * Slide time for a full-height move; exit and restore scale it by how far the banner still
         * has to travel.
         */
        const val DURATION_ANIMATION = 500L
        /**
         * Used by the auto-dismiss timer when only one snapshot is queued; with more than one,
         * DURATION_DISPLAY_SHORT applies so that waiting messages appear sooner.
         */
        const val DURATION_DISPLAY = 6_000L
        const val DURATION_DISPLAY_SHORT = 2_000L
    }

    private val viewHeight: Int = context.dp2px(88f).toInt()
    /**
     * Always negative: it starts at minus viewHeight and becomes minus (viewHeight + top inset)
     * once insets arrive, so that the padded banner hides fully.
     */
    private var distance: Float = -viewHeight.toFloat()
    private val avatarView: ImageView
    private val endorserNameView: TextView
    private val timeView: TextView
    private val contentView: TextView
    private val actionView: AdiStorylineTextView
    private val touchView: View
    private val contentLayout: View
    /**
     * Raw screen y of the finger at ACTION_DOWN; move deltas are measured from it.
     */
    private var downY = 0F
    private val runnable: Runnable
    /**
     * True from the moment a snapshot is bound until its exit animation ends or is cancelled;
     * while it is true, new messages only queue.
     */
    private var showing = false
    private var viewPaddingTop = 0
    /**
     * Only runnable is posted here, so removeCallbacksAndMessages(null) just cancels a pending
     * auto-dismiss.
     */
    private val snackHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Exit handlers remove every snapshot with this id, so snapshots that share an id leave the
     * queue together.
     */
    private var showingId: String = ""
    private val snapshots: ArrayList<Snapshot> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_notification, this, true)
        avatarView = findViewById(R.id.avatar)
        endorserNameView = findViewById(R.id.endorser_name)
        timeView = findViewById(R.id.time)
        contentView = findViewById(R.id.content)
        actionView = findViewById(R.id.action)
        touchView = findViewById(R.id.touch_area)
        contentLayout = this
        setBackgroundResource(R.color.storyline_black)
        // Acts only on a positive top inset that differs from the last one. Example: viewHeight
        // 240px and inset 60px give top padding 60, height 300px and distance -300f.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            if (statusBarInsets.top > 0 && viewPaddingTop != statusBarInsets.top) {
                val layoutParams = layoutParams
                viewPaddingTop = statusBarInsets.top
                distance = (viewHeight + viewPaddingTop).toFloat() * -1
                setPadding(
                    paddingLeft, statusBarInsets.top, paddingRight, paddingBottom
                )
                layoutParams.height = viewHeight + viewPaddingTop
            }
            insets
        }
        // Only the touch area drives swipes; handleTouchEvent consumes every non-null event.
        touchView.setOnTouchListener { _, event ->
            handleTouchEvent(event)
        }
        // The exit target distance is read when the runnable runs, so an insets update after
        // scheduling still exits to the right offset.
        runnable = Runnable {
            playExitAnimation(contentLayout.translationY)
        }
    }

    /**
     * 给通知的 view 设置文字和点击事件
     * @param endorserName 顶部显示的通知 title
     * @param time 时间
     * @param content 通知内容
     * @param action 右上角点击区域要显示的文字
     */
    private fun setTextAndAction(
        endorserName: CharSequence,
        time: CharSequence,
        content: CharSequence,
        action: String,
        imageUrl: String? = null
    ) {
        endorserNameView.text = endorserName
        timeView.text = time
        contentView.text = content
        actionView.bindText(action, true, true)
        // A null or empty imageUrl hides the avatar instead of loading it.
        if (imageUrl.isNullOrEmpty()) {
            avatarView.gone()
        } else {
            avatarView.show()
            avatarView.load(imageUrl)
        }
    }

    /**
     * 设置通知点击的响应事件
     * @param onClickListener
     */
    private fun setOnClickListener(
        fragment: Fragment?,
        onClickListener: OnClickListener? = null
    ) {
        // Replaces the action view's earlier handler, so the listener and fragment of the latest
        // bound snapshot apply; dismiss runs before the callback.
        actionView.onClick {
            dismiss()
            if (onClickListener != null) {
                onClickListener.onActionClick(fragment)
            }
        }
    }

    /**
     * 当通知显示的时候，触摸屏幕，处理滑动事件
     * 根据滑动的位置，对应简单的显示动画，松开手指的时候自动消失或重新显示
     * @param event
     */
    private fun handleTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }
        when (event.action) {
            // 手指触摸屏幕在最开始时候记录它在 y 轴的位置
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                contentLayout.animate().cancel()
                contentLayout.animate().setListener(null)
                snackHandler.removeCallbacksAndMessages(null)
            }

            // 手指在屏幕中不断滑动，根据手指的滑动情况，处理对应布局的变化
            MotionEvent.ACTION_MOVE -> {
                // 手指在通知中滑动时
                // 1.获取滑动的 distance
                var distance = event.rawY - downY
                // 2.根据滑动的 distance 重新设置 contentLayout 相对于顶部的偏移量
                // 向下滑动时保持在原位，向上滑动时最多移动到 this.distance
                contentLayout.translationY =
                    if (distance > 0) 0f else distance.coerceAtLeast(this.distance)
                // Example: with distance -300f, a 120px upward drag sets -120f, while a 400px drag
                // stops at -300f.
                return true
            }

            // 重置通知的位置
            MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL -> {
                // 通知的位置有两种选择：
                // 1.通知从屏幕顶部消失
                // 2.通知恢复到完全显示的状态，然后在显示时间结束后自动移除
                // distance 是通知高度的负数形式
                // 当手指松开时，如果屏幕上通知 translationY 小于 distance 的 1/3，说明用户想将通知隐藏起来
                if (contentLayout.translationY < distance / 3) {
                    playExitAnimation(contentLayout.translationY)
                } else {
                    playRestoreAnimation(contentLayout.translationY)
                }
                downY = 0F
            }
        }
        return true
    }

    /**
     * 当滑动手指的位置合理的时候，移除通知的时
     * 1.动画
     * 2.重置消息状态
     * 3.移除代表当前 view 的 snapshot
     * 4.检测当前是否还有新的消息需要显示
     * @param translationY translationY 表示手指滑动时屏幕上view的位置，从矩形顶部移除时，差值为负数
     */
    private fun playExitAnimation(translationY: Float) {
        // Example: with distance -300f, starting at -120f gives 500 * 180 / 300 = 300ms, and
        // starting at 0 gives the full 500ms.
        contentLayout.animate()
            .setInterpolator(DecelerateInterpolator())
            .translationY(distance)
            .setDuration((DURATION_ANIMATION * (distance - translationY) / distance).toLong())
            .setListener(object : Animator.AnimatorListener {
                // Reached when ACTION_DOWN cancels a running exit: the exit still counts as done
                // and the next message is bound, and the status bar is shown without checking
                // isStorylineScreens.
                override fun onAnimationCancel(animator: Animator) {
                    ScreenUtils.showStatusBar(this@AdiNotification)
                    showing = false
                    snapshots.removeIf { it.id == showingId }
                    checkCacheAndAppendShow()
                }

                override fun onAnimationEnd(animator: Animator) {
                    // The status bar stays hidden only when the leaving snapshot has
                    // isStorylineScreens true; if no snapshot matches, it is shown.
                    if (snapshots.firstOrNull { it.id == showingId }
                            ?.isStorylineScreens != true) {
                        ScreenUtils.showStatusBar(this@AdiNotification)
                    }
                    showing = false
                    // Removal comes after the lookup above, which needs the snapshot, and showing
                    // is cleared first so that checkCacheAndAppendShow can bind the next one.
                    snapshots.removeIf { it.id == showingId }
                    checkCacheAndAppendShow()
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            .start()
    }

    private fun playRestoreAnimation(translationY: Float) {
        // Example: restoring from -120f with distance -300f takes 500 * 0.4 = 200ms, and from 0 it
        // takes 0ms.
        contentLayout.animate()
            .setInterpolator(DecelerateInterpolator())
            .translationY(0f)
            .setDuration((DURATION_ANIMATION * translationY / distance).toLong())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {
                    // Cancel reposts the timer whatever the snapshot's autoDismiss is; ACTION_DOWN
                    // then clears that post.
                    snackHandler.postDelayed(
                        runnable,
                        if (snapshots.size > 1) DURATION_DISPLAY_SHORT else DURATION_DISPLAY
                    )
                }

                override fun onAnimationEnd(animator: Animator) {
                    // A snapshot with autoDismiss false stays until it is swiped away or
                    // dismissed; if no snapshot matches showingId, the timer is still posted.
                    if (snapshots.firstOrNull { it.id == showingId }?.autoDismiss != false) {
                        snackHandler.postDelayed(
                            runnable,
                            if (snapshots.size > 1) DURATION_DISPLAY_SHORT else DURATION_DISPLAY
                        )
                    }
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
            .start()
    }

    /**
     * 根据传入的参数，显示通知
     * 1.震动手机
     * 2.展示 view 并展示对应的动画
     * 3.如果需要自动消失，布局只显示一段时间会自动隐藏
     * @param autoDismiss
     * @param animation
     */
    private fun showNotification(
        autoDismiss: Boolean = true, animation: Boolean = true
    ) {
        // Without this, an exit listener still attached when this is called from its own
        // onAnimationEnd would fire again at the end of the entry slide and remove the new
        // snapshot.
        contentLayout.animate().setListener(null)
        // Starts at the hidden offset so that the entry slides in from above.
        contentLayout.translationY = distance
        show()
        // The vibration, the status bar hiding, the entry slide and the timer all run in a later
        // main-thread message, after the current call has returned.
        post {
            // 触发震动
            // 1.指定震动时间
            // 2.添加振动权限 <uses-permission android:name="android.permission.VIBRATE"/>
            SensorUtils.vibrate(context, 200L)
            // 触发没特定事件时隐藏手机状态栏，节省视觉空间以显示更多内容或优化空间利用率。
            ScreenUtils.hideStatusBar(this)
            // 带动画
            if (animation) {
                contentLayout.animate()
                    // 先设置动画的时间曲线
                    // Accelerate --> 先慢后快
                    // Decelerate --> 先快后慢
                    .setInterpolator(DecelerateInterpolator())
                    // 设置 contentLayout 的 translationY 以实现位移动画
                    .translationY(0f)
                    // 设置动画的完成时间
                    .setDuration(DURATION_ANIMATION)
                    .start()
            } else {
                contentLayout.translationY = 0f
            }
            // post 通知
            if (autoDismiss) {
                snackHandler.postDelayed(
                    runnable,
                    // 默认 Notification 展示 6s, 但是如果后面还有消息排队展示，则在 2s 后自动移除通知
                    if (snapshots.size > 1) DURATION_DISPLAY_SHORT else DURATION_DISPLAY
                )
            }
        }
    }

    /**
     * 看看缓存的信息是否是空的，是空则不处理，不为空则展示
     */
    fun checkCacheAndAppendShow() {
        // Does nothing while a banner is showing, since its exit calls this again once it ends.
        if (showing) {
            return
        }
        if (snapshots.isNotEmpty()) {
            // Binds the head of the queue with the default entry animation.
            snapshots.firstOrNull()?.let {
                showNotification(it)
            }
        }
    }

    /**
     * dismiss 通知：没有消息正在展示时不处理，
     * 否则取消当前动画和自动隐藏的计时，并播放退出动画
     */
    fun dismiss() {
        if (!showing) {
            return
        }
        // Detaching before cancel() keeps the old listener silent, so no restore timer is
        // reposted; the new exit alone does the removal and moves on.
        contentLayout.animate().setListener(null)
        contentLayout.animate().cancel()
        snackHandler.removeCallbacksAndMessages(null)
        playExitAnimation(contentLayout.translationY)
    }

    /**
     * @param id 区分每条通知
     * @param endorserName 通知的标题
     * @param time 时间
     * @param content 通知的主要内容
     * @param action 右上角的跳转 （点击事件由 onClickListener 处理）
     * @param imageUrl 左侧的小gif
     * @param onClickListener 点击事件的具体实现
     * @param autoDismiss 消息过几秒自动隐藏
     * @param addAtFirst 加载第一个位置
     * 1.快照存储信息
     * 2.判断是否展示
     * 3.展示调取相应的方法
     */
    fun appendShow(
        id: String,
        endorserName: CharSequence,
        time: CharSequence,
        content: CharSequence,
        action: String,
        imageUrl: String? = null,
        onClickListener: OnClickListener? = null,
        fragment: Fragment? = null,
        isStorylineScreens: Boolean = false,
        autoDismiss: Boolean = true,
        animation: Boolean = true,
        addAtFirst: Boolean = false
    ) {
        // 存储
        val snapshot = Snapshot(
            id,
            endorserName,
            time,
            content,
            action,
            imageUrl,
            onClickListener,
            fragment,
            isStorylineScreens,
            autoDismiss
        )
        // Into an empty list the snapshot becomes the head; otherwise it goes to index 1, right
        // after the head, and so comes next in line.
        if (addAtFirst) {
            if (snapshots.isEmpty()) {
                snapshots.add(0, snapshot)
            } else {
                snapshots.add(1, snapshot)
            }
        } else {
            snapshots.add(snapshot)
        }
        // 展示
        if (showing) {
            return
        }
        showNotification(snapshot, animation)
    }

    /**
     * 快照，用于缓存存放信息
     */
    data class Snapshot(
        val id: String,
        val endorserName: CharSequence,
        val time: CharSequence,
        val content: CharSequence,
        val action: String,
        val imageUrl: String?,
        val function: OnClickListener?,
        var fragment: Fragment?,
        val isStorylineScreens: Boolean = false,
        val autoDismiss: Boolean = true,
    )

    /**
     * @param snapshot 传入用于布局展示的数据类
     * @param animation 布局展示动画开关
     * 1.设置展示状态
     * 2.给 Notification 显示的信息赋值
     * 3.Notification 的点击事件
     * 4.通知 view 在 UI 层显示
     */
    private fun showNotification(snapshot: Snapshot, animation: Boolean = true) {
        /**
         * Set before binding, so any later exit removes this snapshot by its id.
         */
        showing = true
        showingId = snapshot.id
        setTextAndAction(
            snapshot.endorserName,
            snapshot.time,
            snapshot.content,
            snapshot.action,
            snapshot.imageUrl
        )
        setOnClickListener(snapshot.fragment, snapshot.function)
        /**
         * Passes the snapshot's autoDismiss, so the timer is scheduled only for messages that
         * allow it.
         */
        showNotification(snapshot.autoDismiss, animation)
    }
}
