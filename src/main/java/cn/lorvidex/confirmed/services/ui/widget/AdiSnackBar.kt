/*
 * Shows one snack bar at a time from a queue of Snapshot entries. appendShow builds an entry with
 * a fresh id and queues it. When nothing is showing, it fills the views and slides the bar in from
 * the left, and showing and showingId then name the visible entry. The bar leaves by sliding
 * right, after five seconds or through dismiss. When that exit animation ends or is cancelled,
 * animationFinish removes the entry and checkCacheAndAppendShow shows the first queued entry whose
 * page contains currentPage, which callers set through updatePage.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.services.skin.SkinManager
import cn.lorvidex.confirmed.services.skin.applyStrokeColor
import cn.lorvidex.confirmed.services.ui.R
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

/**
 * Starts hidden; the asb_text and asb_action attributes only preset the text, since every shown
 * entry overwrites both text and action.
 */
class AdiSnackBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LoggingPlugin {

    /**
     * The visible entry stays in this list, not necessarily at its head, until animationFinish
     * removes it by id.
     */
    private val snapshots: ArrayList<Snapshot> = arrayListOf()
    private val imageView: ImageView
    private val imageSmallView: ImageView
    private val textView: TextView
    private val actionView: TextView
    private val actionTextUnderline: View
    private val actionLayout: View
    private val contentLayout: View
    private val backgroundView: View
    /**
     * Main-looper handler used only for the five-second auto-dismiss, so dismiss can clear it with
     * removeCallbacksAndMessages(null).
     */
    private val snackHandler = Handler(Looper.getMainLooper())
    /**
     * Incremented on every appendShow call, even when the new entry is dropped as a duplicate, so
     * ids run 0, 1, 2 and so on.
     */
    private var idSeed: Int = 0
    /**
     * True from the id-taking showSnackBar until animationFinish; showingId is only meaningful
     * while this is true.
     */
    private var showing: Boolean = false
    private var showingId: Int = 0
    /**
     * Null makes matchPage false for every entry, so checkCacheAndAppendShow then shows nothing.
     */
    var currentPage: String? = null
        private set

    /**
     * Receives the entry's fragment when the action area is tapped.
     */
    interface OnClickListener {
        fun onActionClick(fragment: Fragment?)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdiSnackBar)
        val text = typedArray.getText(R.styleable.AdiSnackBar_asb_text)
        val actionText = typedArray.getText(R.styleable.AdiSnackBar_asb_action)
        typedArray.recycle()
        LayoutInflater.from(context).inflate(R.layout.layout_snackbar, this, true).run {
            imageView = findViewById(R.id.image)
            imageSmallView = findViewById(R.id.image_small)
            textView = findViewById(R.id.text)
            actionView = findViewById(R.id.action_text)
            actionTextUnderline = findViewById(R.id.action_text_underline)
            actionLayout = findViewById(R.id.action_layout)
            contentLayout = findViewById(R.id.content_layout)
            backgroundView = findViewById(R.id.background_view)
            textView.text = text
            actionView.text = actionText
            // Caches the skin tokens for this layout and applies them once here; applyToken
            // recolours the views again on every show.
            SkinManager.cacheLayoutAttrTokens(R.layout.layout_snackbar)
            SkinManager.applyDesignToken(this@AdiSnackBar, R.layout.layout_snackbar)
        }
        // Nothing shows until a snapshot is appended: showSnackBar shows the bar and
        // animationFinish hides it again.
        gone()
    }

    /**
     * Clears showing before the next step, since checkCacheAndAppendShow returns early while it is
     * true, and then shows the next matching entry if there is one.
     */
    private fun animationFinish() {
        gone()
        showing = false
        snapshots.removeIf { it.id == showingId }
        checkCacheAndAppendShow()
    }

    /**
     * Reads the skin colours each time a bar is shown, so a skin change takes effect on the next
     * bar; the stroke and fill are only recoloured when the background's current drawable is a
     * GradientDrawable.
     */
    private fun applyToken() {
        (backgroundView.background.current as? GradientDrawable)?.let { gradientDrawable ->
            backgroundView.background = gradientDrawable.applyStrokeColor(
                SkinManager.getColor("color/container/border/secondary"),
                SkinManager.getColor("color/container/fill/suspension")
            )
        }
        imageSmallView.imageTintList = ColorStateList.valueOf(
            SkinManager.getColor("color/icon/fill/withoutProtection")
        )
        textView.setTextColor(
            ColorStateList.valueOf(
                SkinManager.getColor("color/bodytext/fill/title")
            )
        )
        actionView.setTextColor(
            ColorStateList.valueOf(
                SkinManager.getColor("color/bodytext/fill/title")
            )
        )
        actionTextUnderline.setBackgroundColor(
            SkinManager.getColor("color/bodytext/fill/title")
        )
    }

    /**
     * Returns null when nothing is showing or when the showing id is no longer in the list.
     */
    private fun getShowingSnapshot(): Snapshot? {
        if (showing.not()) return null
        return snapshots.firstOrNull {
            it.id == showingId
        }
    }

    /**
     * Substring match: page "home/detail" with currentPage "home" gives true; a null page or a
     * null currentPage gives false.
     */
    private fun matchPage(page: String?): Boolean {
        return page?.contains(currentPage ?: return false) ?: false
    }

    /**
     * Slides both layers one screen width to the right. Only the 500 ms background animation
     * carries the listener, so its end or a cancel drives animationFinish, while the 300 ms
     * content slide needs no callback.
     */
    private fun playExitAnimation() {
        backgroundView.animate().setInterpolator(DecelerateInterpolator())
            .translationX(context.screenWidth.toFloat())
            .setDuration(500L)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    animationFinish()
                }

                override fun onAnimationCancel(animation: Animator) {
                    animationFinish()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            }).start()
        contentLayout.animate().setInterpolator(DecelerateInterpolator())
            .translationX(context.screenWidth.toFloat()).apply {
                duration = 300L
            }.start()
    }

    /**
     * The lambda captures fragment at show time, so a later rebind changes the stored entries but
     * not the click of the bar already on screen.
     */
    private fun setOnClickListener(fragment: Fragment?, onClickListener: OnClickListener? = null) {
        actionLayout.onClick {
            onClickListener?.onActionClick(fragment)
        }
    }

    /**
     * Each image view is hidden when its source is null, so an entry without images shows only
     * text and action.
     */
    private fun setTextAndAction(
        text: CharSequence, action: String, imageUrl: String? = null,
        @DrawableRes imageResId: Int? = null
    ) {
        // LinkMovementMethod lets the link spans in a SpannableString respond to taps.
        if (text is SpannableString) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        textView.text = text
        actionView.text = action
        if (imageUrl == null) {
            imageView.gone()
        } else {
            imageView.show()
            imageView.load(imageUrl)
        }
        if (imageResId == null) {
            imageSmallView.gone()
        } else {
            imageSmallView.show()
            imageSmallView.setImageResource(imageResId)
        }
    }

    private fun showSnackBar(autoDismiss: Boolean = true, animation: Boolean = true) {
        applyToken()
        // Clears the exit listener first, because this entry animation reuses backgroundView's
        // animator and would otherwise call animationFinish when it ends.
        backgroundView.animate().setListener(null)
        // Both layers start one screen width to the left, off-screen, before the view is made
        // visible.
        contentLayout.translationX = context.screenWidth.toFloat() * -1f

        backgroundView.translationX = context.screenWidth.toFloat() * -1f
        show()
        // Defers the slide to a later main-thread message, after show() has taken effect.
        post {
            if (animation) {
                contentLayout.animate().setInterpolator(DecelerateInterpolator())
                    .translationX(0f)
                    .setDuration(500L)
                    .start()
                backgroundView.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .translationX(0f)
                    .apply {
                        duration = 300L
                    }
                    .start()
            } else {
                contentLayout.translationX = 0f
                backgroundView.translationX = 0f
            }
            if (autoDismiss) {
                // The timer calls playExitAnimation directly, so the end of that animation runs
                // animationFinish just as after dismiss.
                snackHandler.postDelayed({ playExitAnimation() }, 5000L)
            }
        }
    }

    /**
     * Sets showing and showingId before filling the views, so animationFinish later removes
     * exactly this entry.
     */
    private fun showSnackBar(
        id: Int, text: CharSequence, action: String, imageUrl: String? = null,
        @DrawableRes imageResId: Int? = null,
        onClickListener: OnClickListener? = null,
        fragment: Fragment?,
        autoDismiss: Boolean = true, animation: Boolean = true
    ) {
        showing = true
        showingId = id
        setTextAndAction(text, action, imageUrl, imageResId)
        setOnClickListener(fragment, onClickListener)
        showSnackBar(autoDismiss, animation)
    }

    val isShowing: Boolean get() = showing

    /**
     * Queues a snapshot unless one with the same singletonId is already queued,
     * and shows it when nothing is showing.
     */
    fun appendShow(
        page: String,
        @StringRes textResId: Int,
        @StringRes actionResId: Int,
        imageUrl: String? = null,
        @DrawableRes imageResId: Int? = null,
        singletonId: String? = null,
        onClickListener: OnClickListener? = null,
        fragment: Fragment? = null,
        autoDismiss: Boolean = true,
        animation: Boolean = true,
        addAtFirst: Boolean = false
    ) {
        appendShow(
            page, context.getString(textResId), context.getString(actionResId),
            imageUrl, imageResId,
            singletonId, onClickListener, fragment,
            autoDismiss, animation, addAtFirst
        )
    }

    /**
     * Queue rule: a snapshot whose singletonId is already queued is not queued again. If nothing
     * is showing, the queued snapshot is shown: the one just built, or the one it duplicates. Each call takes a fresh id from
     * idSeed, starting at 0.
     */
    fun appendShow(
        page: String,
        text: CharSequence,
        action: String,
        imageUrl: String? = null,
        @DrawableRes imageResId: Int? = null,
        singletonId: String? = null,
        onClickListener: OnClickListener? = null,
        fragment: Fragment? = null,
        autoDismiss: Boolean = true,
        animation: Boolean = true,
        addAtFirst: Boolean = false
    ) {
        // The id is taken even if this entry is then dropped as a duplicate.
        val snapshot = Snapshot(
            idSeed++, page,
            text, action, imageUrl,
            imageResId,
            singletonId,
            onClickListener, fragment,
            autoDismiss
        )
        // A null singletonId never counts as a duplicate.
        if (singletonId == null || snapshots.none { it.singletonId == singletonId }) {
            // On a non-empty list the entry goes to index 1, right after the head: queue [A, B]
            // becomes [A, C, B], so C comes right after A, which may be the visible bar. On an
            // empty list it goes to index 0.
            if (addAtFirst) {
                if (snapshots.isEmpty()) {
                    snapshots.add(0, snapshot)
                } else {
                    snapshots.add(1, snapshot)
                }
            } else {
                snapshots.add(snapshot)
            }
        }
        // While a bar is showing the entry just waits; it is shown later only if its page contains
        // currentPage.
        if (showing) return
        // If the new entry was dropped, the queued entry with the same singletonId is shown
        // instead. This path does not check the page and uses this call's animation flag, which is
        // not stored in the entry.
        val queued = snapshots.firstOrNull { it.id == snapshot.id }
            ?: snapshots.first { it.singletonId == singletonId }
        showSnackBar(
            queued.id,
            queued.text,
            queued.action,
            queued.imageUrl,
            queued.imageResId,
            queued.function,
            queued.fragment,
            queued.autoDismiss,
            animation
        )

    }

    /**
     * Re-queues an existing entry under a new id; animation and addAtFirst take their defaults, so
     * it is appended at the end and animated.
     */
    fun appendShow(
        snapshot: Snapshot
    ) {
        appendShow(
            snapshot.page,
            snapshot.text,
            snapshot.action,
            snapshot.imageUrl,
            snapshot.imageResId,
            snapshot.singletonId,
            snapshot.function,
            snapshot.fragment,
            snapshot.autoDismiss
        )
    }

    /**
     * Shows the earliest queued entry whose page matches, always animated, and leaves entries that
     * do not match in the queue.
     */
    fun checkCacheAndAppendShow() {
        if (showing) return
        if (snapshots.isNotEmpty()) {
            snapshots.firstOrNull { matchPage(it.page) }?.also { snapshot ->
                showSnackBar(
                    snapshot.id,
                    snapshot.text,
                    snapshot.action,
                    snapshot.imageUrl,
                    snapshot.imageResId,
                    snapshot.function,
                    snapshot.fragment,
                    snapshot.autoDismiss,
                    animation = true
                )
            }
        }
    }

    /**
     * With a singletonId it only dismisses when the visible entry carries that id; with null it
     * dismisses whatever is showing.
     */
    fun dismiss(singletonId: String? = null) {
        if (showing.not()) return
        if (singletonId != null) {
            val snapshot = getShowingSnapshot()
            if (snapshot?.singletonId != singletonId) {
                return
            }
        }
        contentLayout.animate().cancel()
        // The listener is cleared before cancel, so cancelling a running exit does not call
        // animationFinish; the exit animation started below calls it once.
        backgroundView.animate().setListener(null)
        backgroundView.animate().cancel()
        // Drops the pending auto-dismiss so it cannot start a second exit later.
        snackHandler.removeCallbacksAndMessages(null)
        playExitAnimation()
    }

    /**
     * Dismisses the visible bar if its page no longer contains currentPage, and the next matching
     * entry appears once the exit ends. With nothing showing, the first matching queued entry is
     * shown.
     */
    fun dismissIfNotCurrentPage() {
        getShowingSnapshot()?.page?.also { page ->
            if (matchPage(page).not()) {
                dismiss()
            } else {
                checkCacheAndAppendShow()
            }
        } ?: run {
            checkCacheAndAppendShow()
        }
    }

    /**
     * Searches the whole queue, including the visible entry.
     */
    fun existSnapshot(singletonId: String): Boolean {
        return snapshots.any { it.singletonId == singletonId }
    }

    /**
     * Replaces the fragment on every queued entry, including the stored copy of the visible one.
     */
    fun rebind(fragment: Fragment) {
        snapshots.forEach {
            it.fragment = fragment
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setTextMaxLine(maxLines: Int): AdiSnackBar {
        textView.maxLines = maxLines
        return this
    }

    fun updatePage(page: String) {
        currentPage = page
    }

    /**
     * Changes only the on-screen text; the entry keeps its original text. With a singletonId the
     * text changes only if the visible entry carries that id.
     */
    fun updateText(text: CharSequence, singletonId: String? = null) {
        if (singletonId == null) {
            textView.text = text
        } else {
            getShowingSnapshot()?.also {
                if (it.singletonId == singletonId) {
                    textView.text = text
                }
            }
        }
    }

    /**
     * Internal Cache Data(Snapshot)
     */
    data class Snapshot constructor(
        val id: Int,
        val page: String,
        val text: CharSequence,
        val action: String,
        val imageUrl: String?,
        @DrawableRes val imageResId: Int?,
        val singletonId: String?,
        val function: OnClickListener?,
        var fragment: Fragment?,
        val autoDismiss: Boolean = true
    )
}
