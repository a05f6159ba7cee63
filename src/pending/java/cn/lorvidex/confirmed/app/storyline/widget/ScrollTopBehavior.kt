/*
 * Translates its child upward as content scrolls, keeping the translation between 0 and
 * -(offsetHeight + mDefaultOffset) and setting hidden when either end is reached. Because mSticky
 * is always true, each nested pre-scroll finds the first RecyclerView child of the target. It
 * installs a scroll listener there so that fling movement keeps moving the child, and then applies
 * dy itself. toggle keeps mOffset in step with the hidden state the parent sets.
 */
package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils

/**
 * 描述：滚动视图行为
 */
class ScrollTopBehavior : ScrollBehavior {

    /**
     * Current translation of the child: 0 when fully shown, negative towards hidden.
     */
    private var mOffset: Int = 0

    override val offsetHeight: Int

    private val mSticky = true

    private var state: Int = 0

    init {
        mDirection = -1
    }

    constructor(bottomStatusHeight: Int, defaultOffset: Int) : super(defaultOffset) {
        offsetHeight = bottomStatusHeight
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        offsetHeight = BarUtils.getStatusBarHeight()
    }

    /**
     * Example: offsetHeight 60 and mDefaultOffset 40 give a range of -100. From -30, an offset of
     * 90 reaches -120, which is clamped to -100 and marks the child hidden. A downward (negative)
     * offset at 0 returns early without touching hidden.
     */
    private fun offset(child: View, offset: Int) {
        val offsetRange = (offsetHeight + mDefaultOffset) * -1
        if (offset < 0 && mOffset == 0) {
            return
        }
        mOffset -= offset
        if (mOffset > 0) {
            this.hidden = false
            mOffset = 0
        } else if (mOffset < offsetRange) {
            this.hidden = true
            mOffset = offsetRange
        }
        child.translationY = mOffset.toFloat()
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray
    ) {
        if (mSticky) {
            // Requires the target to be a ViewGroup that contains a RecyclerView child.
            val recyclerView =
                (target as ViewGroup).children.first { it is RecyclerView } as RecyclerView
            // This replaces the list's single scroll listener and is set again on every
            // pre-scroll.
            recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    state = newState
                }

                override fun onScrolled(recyclerView: RecyclerView, x: Int, y: Int) {
                    super.onScrolled(recyclerView, x, y)
                    // Only settling (fling) deltas are applied here; drag deltas arrive as dy
                    // below.
                    if (state == RecyclerView.SCROLL_STATE_SETTLING) {
                        offset(child, y)
                    }
                }
            })
            // consumed is left untouched, so the list still scrolls by the full dy.
            offset(child, dy)
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        }
    }

    /**
     * Moves mOffset to the end that matches the new hidden state, so the next scroll continues
     * from there.
     */
    override fun toggle(toHidden: Boolean) {
        super.toggle(toHidden)
        if (mSticky) {
            mOffset = if (hidden) {
                (mDefaultOffset + offsetHeight) * -1
            } else {
                0
            }
        }
    }
}
