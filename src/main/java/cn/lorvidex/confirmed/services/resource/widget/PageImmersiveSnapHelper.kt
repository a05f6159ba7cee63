/*
 * Snaps a vertical RecyclerView page by page, keeping a fixed topOffset band at the top in view. A
 * scroll listener remembers the last clear scroll direction. calculateDistanceToFinalSnap uses
 * that direction to decide whether the target view's top or its bottom lines up. findSnapView
 * picks the view through the allowViewHolder filter, and findTargetSnapPosition only lets flings
 * snap near the start of the list.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.services.ui.utils.canVerticallyScroll
import cn.lorvidex.confirmed.services.ui.utils.findFirstViewByViewHolderType
import kotlin.math.abs

class PageImmersiveSnapHelper(
    private val rv: RecyclerView,
    private val topOffset: Int,
    var allowViewHolder: (RecyclerView.ViewHolder) -> Boolean,
) : PagerSnapHelper() {
    private var mScrollThreshold = 4 //敏感度, 阈值
    /**
     * 1 means the last clear scroll had dy > 0 and -1 means dy < 0. It starts at 1.
     */
    private var scrollDirection = 1

    init {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolls of 4px or less leave the direction unchanged, so small jitters don't
                // flip it.
                if (abs(dy) > mScrollThreshold) {
                    // Scroll up  > 0, Scroll down < 0
                    scrollDirection = if (dy > 0) 1 else -1
                }
            }
        })
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        val top = targetView.bottom
        val height = targetView.height + topOffset
        // The anchor sits near the far edge when scrolling forward and near the near edge when
        // scrolling back. For example, height 1000 and topOffset 100 give 1100, so the anchor is
        // 990 for direction 1 and 110 for direction -1.
        val anchor = height * if (scrollDirection == -1) 0.1 else 0.9
        when {
            // The target's bottom lies above the offset band. The distance becomes the top of the
            // next adapter item's view, but only if that view is a nested RecyclerView. Otherwise
            // it is 0.
            top - topOffset < 0 -> out[1] = (layoutManager.findViewByPosition(layoutManager.getPosition(targetView) + 1) as? RecyclerView)?.top ?: 0
            // Most of the target still shows. If the list can scroll further, its top is moved to
            // the edge (bottom 1050, height 1000 gives 50). Otherwise nothing moves.
            top > anchor -> when {
                rv.canVerticallyScroll(1) -> out[1] = top - targetView.height
                else -> out[1] = 0
            }
            else -> out[1] = top - topOffset
        }

        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        return rv.findFirstViewByViewHolderType(allowViewHolder)
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        var position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        // The superclass result is kept only for positions up to 1, and only when the child at
        // index position-1 isn't a RecyclerView. Returning -1 gives no fling target.
        if (position <= 1 && rv.getChildAt(position - 1) !is RecyclerView) {
            return position
        }
        return -1
    }
}
