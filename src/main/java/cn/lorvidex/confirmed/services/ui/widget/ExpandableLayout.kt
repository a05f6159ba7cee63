/*
 * The expansion fraction, from 0 to 1, drives everything here. setExpansion records it and derives
 * the state, visibility and a relayout, and onMeasure turns it into the reported height and the
 * children's upward shift. expand, collapse and toggle go through setExpanded, which either jumps
 * to the end value or runs animateTo, whose animator feeds each frame into setExpansion. Starting
 * a new animation cancels the previous one.
 */
package cn.lorvidex.confirmed.services.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

/**
 * A frame that shows its content vertically from initialHeight (collapsed) up to the content's
 * full height (expanded), animated or at once. Listeners get the fraction and one of the
 * states COLLAPSED, COLLAPSING, EXPANDING, EXPANDED.
 */
open class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface OnExpansionUpdateListener {
        fun onExpansionUpdate(expansionFraction: Float, state: Int)
    }

    companion object {
        const val COLLAPSED = 0
        const val COLLAPSING = 1
        const val EXPANDING = 2
        const val EXPANDED = 3
        private const val DEFAULT_DURATION = 300
    }

    private var duration = DEFAULT_DURATION
    private var parallax = 1f
    private var initialHeight = 0
    private var expansion = 0f
    private var state = COLLAPSED
    private var animator: ValueAnimator? = null
    private var listener: OnExpansionUpdateListener? = null

    /**
     * Counts EXPANDING as expanded, so toggle during an expansion collapses, and expand during one
     * does nothing.
     */
    val isExpanded: Boolean
        get() = state == EXPANDING || state == EXPANDED

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    /**
     * 0 keeps the content in place while it is uncovered, 1 moves it along with the edge.
     */
    fun setParallax(parallax: Float) {
        this.parallax = parallax.coerceIn(0f, 1f)
    }

    /**
     * Height kept while collapsed.
     */
    fun setInitialHeight(height: Int) {
        initialHeight = height
        requestLayout()
    }

    fun setOnExpansionUpdateListener(listener: OnExpansionUpdateListener?) {
        this.listener = listener
    }

    fun expand() = setExpanded(true, true)

    fun collapse(animate: Boolean = true) = setExpanded(false, animate)

    fun toggle() = setExpanded(!isExpanded, true)

    open fun setExpanded(expand: Boolean, animate: Boolean) {
        // For example, collapse while COLLAPSING returns here, while collapse during EXPANDING
        // animates from the current fraction back to 0.
        if (expand == isExpanded) return
        val target = if (expand) 1f else 0f
        if (animate) animateTo(target) else setExpansion(target)
    }

    open fun setExpansion(expansion: Float) {
        if (this.expansion == expansion) return
        val delta = expansion - this.expansion
        // For example, going from 0.4 to 0.3 gives COLLAPSING. A value of exactly 0 or 1 gives
        // COLLAPSED or EXPANDED whichever direction it came from.
        state = when {
            expansion == 0f -> COLLAPSED
            expansion == 1f -> EXPANDED
            delta < 0 -> COLLAPSING
            else -> EXPANDING
        }
        this.expansion = expansion
        // With no collapsed height, the view leaves layout entirely once it is fully collapsed.
        visibility = if (state == COLLAPSED && initialHeight == 0) GONE else VISIBLE
        requestLayout()
        listener?.onExpansionUpdate(expansion, state)
    }

    private fun animateTo(target: Float) {
        // Cancelling first stops the previous animator from feeding frames into setExpansion
        // alongside the new one.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(expansion, target).apply {
            duration = this@ExpandableLayout.duration.toLong()
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener { setExpansion(it.animatedValue as Float) }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val full = measuredHeight
        // Example: with initialHeight 100, content 500 and expansion 0.5, shown = 100 + round(400
        // × 0.5) = 300, and with parallax 1 the children move up by 200.
        val shown = initialHeight + Math.round((full - initialHeight).coerceAtLeast(0) * expansion)
        val offset = (full - shown) * parallax
        for (i in 0 until childCount) getChildAt(i).translationY = -offset
        setMeasuredDimension(measuredWidth, shown)
    }
}
