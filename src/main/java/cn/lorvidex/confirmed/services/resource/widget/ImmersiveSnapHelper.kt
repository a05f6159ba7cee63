/*
 * Vertical snap helper. The snap view is the first child whose view holder passes allowViewHolder,
 * and the snap distance depends on that view's bottom edge, topOffset and the last scroll
 * direction. A scroll listener added to rv in init keeps that direction up to date.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.services.ui.utils.canVerticallyScroll
import cn.lorvidex.confirmed.services.ui.utils.findFirstViewByViewHolderType
import androidx.recyclerview.widget.LinearSnapHelper
import com.taltarex.lib.logger.LoggingPlugin
import kotlin.math.abs

/**
 * 沉浸式滚动辅助类
 * 用定制的方式设置目标对齐
 */
class ImmersiveSnapHelper(private val rv: RecyclerView, private val topOffset: Int, var allowViewHolder: (RecyclerView.ViewHolder) -> Boolean) : LinearSnapHelper(), LoggingPlugin {

    /**
     * Direction changes only when |dy| exceeds 4 px; smaller moves keep the previous direction.
     */
    private var mScrollThreshold = 4
    /**
     * 1 means the last clear move had dy > 0, −1 means dy < 0; it starts at 1.
     */
    private var scrollDirection: Int = 1

    init {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (abs(dy) > mScrollThreshold) {
                    scrollDirection = if (dy > 0) 1 else -1
                }
            }
        })
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        var delta = 0

        /**
         * 如果当前view 可以通过偏移top展示完整则不移动其他情况...
         * */
        val top = targetView.bottom
        // top actually holds targetView.bottom; offsetTop is how far that bottom edge sits below
        // topOffset.
        val offsetTop = top - topOffset
        // Example: topOffset 50 and height 300 give 315 when the direction is 1, and 35 when it is
        // −1.
        val criticalConditions = (topOffset + targetView.height) * if (scrollDirection == -1) 0.1 else 0.9//比如350的高度滚动200 也应该进行修正（向下滚动）
        // Example with topOffset 50 and height 300 moving down: a bottom of 320 passes 315, so
        // delta is 20 if rv can scroll further. A bottom of 200 gives delta 150, which brings the
        // bottom to 50. A bottom above 50 gives 0.
        if (offsetTop < 0) {
            delta = 0
        } else if (top > criticalConditions)
            if (rv.canVerticallyScroll(1)) {
                delta = top - targetView.height
            } else {
                delta = 0
            }
        else {
            delta = offsetTop
        }
        out[1] = delta
        // The x distance is always 0.
        return out
    }

    /**
     * layoutManager is not used; the choice is made entirely from rv's children.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        /**
         * 选择首个视图
         * */
        return rv.findFirstViewByViewHolderType(allowViewHolder)
    }

}
