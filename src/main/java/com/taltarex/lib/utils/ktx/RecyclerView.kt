/*
 * Finds the item views on screen and picks the one whose midline lies nearest a point set as a
 * fraction of the list's height. The visible adapter range comes from the layout manager,
 * getViewHolders maps that range to filtered holders, and getTargetVideoHolder picks the nearest.
 * getActiveViewHolder chains the last two. getItemHolder gathers bound holders from a position to
 * the end of the adapter.
 */
package com.taltarex.lib.utils.ktx

import androidx.annotation.FloatRange
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

/**
 * 找到recyclerView的第一个屏幕Item的位置和最后一个屏幕Item的位置
 */
fun RecyclerView.findFirstAndLastVisibleItemPosition(): Pair<Int, Int>? {
    // GridLayoutManager extends LinearLayoutManager, so it takes the first branch, and any other
    // manager yields null.
    return when (val layoutManager = layoutManager) {
        is LinearLayoutManager -> {
            // With nothing laid out, both ends are RecyclerView.NO_POSITION (-1).
            layoutManager.findFirstVisibleItemPosition() to layoutManager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            // The lowest first and highest last position across all spans are used.
            val first = layoutManager.findFirstVisibleItemPositions(IntArray(layoutManager.spanCount))
                .filter { it != RecyclerView.NO_POSITION }.minOrNull() ?: RecyclerView.NO_POSITION
            // If the spans report first positions [3, -1] and last positions [7, 9], the pair is 3
            // to 9. If every span reports NO_POSITION, the pair is -1 to -1.
            val last = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                .filter { it != RecyclerView.NO_POSITION }.maxOrNull() ?: RecyclerView.NO_POSITION
            first to last
        }
        else -> null
    }
}

/**
 * 找到中线最接近recyclerView指定高度比例位置的ItemView
 *  @getMiddleTop 回调参数当中需要返回Item的中线
 */
fun RecyclerView.getActiveViewHolder(
    @FloatRange(from = 0.0, to = 1.0) ratio: Float,
    getMiddleTop: (RecyclerView.ViewHolder) -> Int = { it.itemView.top + (it.itemView.bottom - it.itemView.top) / 2 },
    isAcceptedViewHolder: (RecyclerView.ViewHolder) -> Boolean = { true }
): RecyclerView.ViewHolder? {
    // This is null when there is no layout manager or no child view, and the method then returns
    // null.
    val vhList = getViewHolders(isAcceptedViewHolder)
    if (vhList != null) {
        val vh = getTargetVideoHolder(vhList, ratio, getMiddleTop)
        if (vh != null) {
            return vh
        }
    }
    return null
}

fun RecyclerView.getViewHolders(isAcceptedViewHolder: (RecyclerView.ViewHolder) -> Boolean = { true }): ArrayList<RecyclerView.ViewHolder>? {
    val layoutManager = layoutManager ?: return null
    if (layoutManager.childCount == 0) return null
    val list = arrayListOf<RecyclerView.ViewHolder>()
    val visible = findFirstAndLastVisibleItemPosition()
    if (visible != null) {
        // The range includes both ends. findViewHolderForAdapterPosition gives null for positions
        // that are not currently laid out, so those are skipped.
        for (index in visible.first..visible.second) {
            val vh = findViewHolderForAdapterPosition(index)
            if (vh != null && isAcceptedViewHolder(vh)) list.add(vh)
        }
    }
    return list
}

fun RecyclerView.getTargetVideoHolder(
    vhList: ArrayList<RecyclerView.ViewHolder>,
    @FloatRange(from = 0.0, to = 1.0) ratio: Float,
    getMiddleTop: (RecyclerView.ViewHolder) -> Int
): RecyclerView.ViewHolder? {
    var currentVh: RecyclerView.ViewHolder? = null
    // With fewer than two holders no distance is measured, and an empty list returns null.
    if (vhList.size >= 2) {
        /** 需要判断目标viewHolder */
        val expectY = (height * ratio)
        var minDistance = 0f
        var nearestIndex = 0
        vhList.forEachIndexed { index, viewHolder ->
            val distance = abs(getMiddleTop(viewHolder) - expectY)
            // With height 1000 and ratio 0.5, expectY is 500, and midlines 300 and 620 give
            // distances 200 and 120, so the second holder wins. The strict comparison keeps the
            // earlier holder on a tie.
            if (index == 0 || minDistance > distance) {
                minDistance = distance
                nearestIndex = index
                currentVh = vhList[nearestIndex]
            }
        }
    } else {
        /** 如果RecyclerView显示的Item没有超过2个，则默认选中第一个 */
        currentVh = vhList.firstOrNull()
    }
    return currentVh
}

fun RecyclerView.getItemHolder(
    recyclerView: RecyclerView,
    position: Int,
    allowViewHolder: (RecyclerView.ViewHolder?) -> Boolean
): ArrayList<RecyclerView.ViewHolder> {
    // With no adapter the count is 0 and the loop does not run.
    val itemCount = recyclerView.adapter?.itemCount.orZero()
    val holders: ArrayList<RecyclerView.ViewHolder> = ArrayList()
    for (index in position until itemCount) {
        val holder = recyclerView.findViewHolderForAdapterPosition(index)
        // allowViewHolder is also called with null holders, before the null check runs.
        if (allowViewHolder(holder) && holder != null) {
            holders.add(holder)
        }
    }
    return holders
}
