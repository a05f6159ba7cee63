/*
 * Animates a LinearLayout between showing only its first child and showing all of its children
 * along its orientation axis. onMeasure lets the LinearLayout measure first, then initSize totals
 * the first child's size and the size of all visible children, margins and padding included. The
 * main-axis size is interpolated between those two totals by animPercent. An ObjectAnimator drives
 * animPercent from 0 to 1 and each step requests a new layout. toggle flips isExpanded before
 * starting the animator, so the new state picks the interpolation direction. The cross axis keeps
 * the size measured by super.onMeasure.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.taltarex.lib.logger.LoggingPlugin

class ExpandLinearLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), LoggingPlugin {

    /** 是否展开， 默认为false */
    internal var isExpanded = false

    /** 展开状态监听 */
    private var expandedListener: ((isExpanded: Boolean) -> Unit)? = null

    /** 动画执行因子, 范围为0 至 1, 对应动画的开始与结束状态 */
    private var animPercent = 1f
        set(value) {
            // Every change triggers requestLayout, so each animation frame runs onMeasure again
            // and recomputes the clipped size.
            field = value
            requestLayout()
        }

    /** 布局策略   0 水平排列      1 垂直排列 */
    private val layoutStrategy get() = orientation

    /** 标识第一个child的尺寸。当isExpanded为false的时候，整个布局只显示第一个child */
    private var firstChildSize: Int = 0

    /** 标识所有child的尺寸之和 */
    private var allChildSize: Int = 0


    /**
     * The custom Property routes writes through animPercent's setter, so each frame causes a
     * relayout. The permanent end listener reports the current isExpanded each time a run ends.
     */
    private val animator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this@ExpandLinearLayout, object : Property<ExpandLinearLayout, Float>(Float::class.javaObjectType, ::animPercent.name) {
            override fun get(target: ExpandLinearLayout): Float = target.animPercent

            override fun set(target: ExpandLinearLayout, value: Float) {
                target.animPercent = value
            }
        }, 0f, 1f).apply {
            duration = this@ExpandLinearLayout.duration
            addListener(object : MyAnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    expandedListener?.invoke(isExpanded)
                }
            })
        }
    }

    /** 默认动画时长为300毫秒 */
    private var duration = 300L

    /**
     * The totals accumulate with +=, so onMeasure must zero them first. Child 0 sets
     * firstChildSize before the GONE check, so it counts even when gone. Example, vertical with
     * padding 8 and 8 and children 40 and 60 high with no margins: firstChildSize = 56,
     * allChildSize = 116.
     */
    private fun initSize(isHorizontal: Boolean) {
        for (index in 0 until childCount) {
            if (index == 0) {
                firstChildSize = if (isHorizontal) {
                    getChildAt(index).measuredWidth +
                            ((getChildAt(index).layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
                            ((getChildAt(index).layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) +
                            paddingStart + paddingEnd
                } else {
                    getChildAt(index).measuredHeight +
                            ((getChildAt(index).layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                            ((getChildAt(index).layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) +
                            paddingTop + paddingBottom
                }
            }
            if (getChildAt(index).visibility == View.GONE) continue
            allChildSize += if (isHorizontal) {
                getChildAt(index).measuredWidth +
                        ((getChildAt(index).layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) +
                        ((getChildAt(index).layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0)
            } else {
                getChildAt(index).measuredHeight +
                        ((getChildAt(index).layoutParams as? MarginLayoutParams)?.topMargin ?: 0) +
                        ((getChildAt(index).layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
            }
        }
        allChildSize += if (isHorizontal) paddingStart + paddingEnd else paddingTop + paddingBottom
    }

    /**
     * The per-call callback is removed again on cancel or on end, so a later run never invokes a
     * stale animEnd.
     */
    private fun startAnim(animEnd: (() -> Unit)? = null) {
        animEnd?.let {
            animator.addListener(object : MyAnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    animator.removeListener(this)
                }

                override fun onAnimationEnd(animation: Animator) {
                    it.invoke()
                    animator.removeListener(this)
                }
            })
        }
        animator.start()
    }

    /** 折叠布局 */
    fun collapse(animEnd: (() -> Unit)? = null) {
        // The listener hears false at once, and it hears false again from the animator's end
        // listener once the run ends.
        if (isExpanded) {
            expandedListener?.invoke(false)
            toggle(animEnd)
        } else {
            // When the layout is already collapsed, no animation runs and the callback fires
            // immediately.
            animEnd?.invoke()
        }
    }

    /** 展开布局 */
    fun expand(animEnd: (() -> Unit)? = null) {
        if (isExpanded) {
            animEnd?.invoke()
        } else {
            toggle(animEnd)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        allChildSize = 0
        firstChildSize = 0
        initSize(layoutStrategy == HORIZONTAL)
        if (isExpanded) {
            // While expanding, the size grows from the first child's size to the full size. With
            // 56 and 116 at animPercent 0.5, the size is 56 + 30 = 86.
            val currentSize = firstChildSize + ((allChildSize - firstChildSize) * animPercent).toInt()
            setMeasuredDimension(
                    if (layoutStrategy == HORIZONTAL) currentSize else measuredWidth,
                    if (layoutStrategy != HORIZONTAL) currentSize else measuredHeight
            )
        } else {
            // While collapsing, the size shrinks toward the first child's size. animPercent starts
            // at 1, so before any toggle the layout shows only the first child.
            val currentSize = allChildSize - ((allChildSize - firstChildSize) * animPercent).toInt()
            setMeasuredDimension(
                    if (layoutStrategy == HORIZONTAL) currentSize else measuredWidth,
                    if (layoutStrategy != HORIZONTAL) currentSize else measuredHeight
            )
        }
    }

    fun pauseAnim() {
        animator.pause()
    }

    fun resumeAnim() {
        // resume is only called after a pause.
        if (animator.isPaused) {
            animator.resume()
        }
    }

    fun setExpandedListener(expandedListener: (isExpanded: Boolean) -> Unit) {
        this.expandedListener = expandedListener
    }

    fun toggle(animEnd: (() -> Unit)? = null) {
        // The animator always restarts from 0. A toggle during a run therefore begins at the
        // opposite end size, not the current one.
        if (animator.isRunning) animator.cancel()
        isExpanded = !isExpanded
        startAnim(animEnd)
    }
}
