/*
 * Extension helpers on RecyclerView. Two of them report whether content can scroll further in a
 * direction by comparing the scroll offset with the scrollable range, which is the total range
 * minus the visible extent. The third scans the visible adapter positions of a LinearLayoutManager
 * and returns the item view of the first view holder that a caller predicate accepts.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param direction 负数表示检查是否可以向左滚动，否则表示检查是否可以向右滚动
 */
fun RecyclerView.canHorizontallyScroll(direction: Int): Boolean {
    val offset = computeHorizontalScrollOffset()
    val range = computeHorizontalScrollRange() - computeHorizontalScrollExtent()
    if (range == 0) return false
    // A zero range means the content fits, so neither direction scrolls. The forward check stops
    // one short of the range: with range 500, offset 499 already counts as the end.
    return if (direction < 0) offset > 0 else offset < range - 1
}

/**
 * Same rule as the horizontal check, applied to the vertical axis; a negative direction means
 * toward the top.
 */
fun RecyclerView.canVerticallyScroll(direction: Int): Boolean {
    val offset = computeVerticalScrollOffset()
    val range = computeVerticalScrollRange() - computeVerticalScrollExtent()
    if (range == 0) return false
    return if (direction < 0) offset > 0 else offset < range - 1
}

/**
 * RecycleView从一个可见的ViewHolder找到根View节点
 * 根据条件判断ViewHolder是否是所需的
 * 返回第一个符合要求的ViewHolder的根View节点
 */
fun RecyclerView.findFirstViewByViewHolderType(allowViewHolder: (RecyclerView.ViewHolder) -> Boolean): View? {
    if (layoutManager == null || layoutManager!!.childCount == 0) return null
    val layoutManager = this.layoutManager as LinearLayoutManager
    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()


    (firstVisibleItemPosition..lastVisibleItemPosition).forEach {
        // A visible position can have no bound holder at that moment; such positions are skipped
        // instead of ending the scan.
        val holder = findViewHolderForAdapterPosition(it) ?: return@forEach
        if (allowViewHolder.invoke(holder)) {
            return holder.itemView
        }
    }
    return null
}
