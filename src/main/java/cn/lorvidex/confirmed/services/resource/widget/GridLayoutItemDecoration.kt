/*
 * Offsets grid items so the columns sit side by side, centered across listWidth. The first row is
 * pushed down so the block of rows is vertically centered in the list, but never by less than
 * topMargin. The column comes from spanCount, while the row and row count use the fixed
 * MAX_COLUMN_NUM of 5.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridLayoutItemDecoration constructor(
        private val spanCount: Int,
        private val itemSize: Float,
        private val listWidth: Float,
        private val minListHeight: Float,
        private val topMargin: Float
) : RecyclerView.ItemDecoration() {

    companion object {
        private const val MAX_COLUMN_NUM = 5
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val row = position / MAX_COLUMN_NUM
        val adapter = parent.adapter
        // Below minListHeight, the parent's height is replaced by minListHeight.
        val listHeight = if (parent.height.toFloat() < minListHeight) minListHeight else parent.height.toFloat()

        val rowCount = kotlin.math.ceil((adapter?.itemCount ?: 0).toFloat() / MAX_COLUMN_NUM)
        // Example: listHeight 800, 7 items make ceil(7/5) = 2 rows; with itemSize 100 this gives
        // 400 − 100 = 300.
        var _topMargin = listHeight / 2f - rowCount / 2f * itemSize
        if (_topMargin < topMargin) {
            _topMargin = topMargin
        }

        // Example: spanCount 4, listWidth 400, itemSize 80 give realItemSize (400 − 320)/4 + 80 =
        // 100. For column 1, left is 100 and centerX is 200 + 80·(1 − 2) = 120, so outRect.left is
        // 20.
        val realItemSize = (listWidth - itemSize * spanCount) / spanCount + itemSize
        val left = column * realItemSize
        val centerX: Float
        if (spanCount % 2 == 0) {
            centerX = listWidth / 2f + itemSize * (column - spanCount / 2f)
        } else {
            centerX = listWidth / 2f - (itemSize / 2f + itemSize * ((spanCount - 1) / 2f - column))
        }
        outRect.left = (centerX - left).toInt()
        // 第一行设置顶部偏移
        if (row == 0) {
            // row is 0 here, so the top offset is just the computed margin.
            outRect.top = (_topMargin + row * itemSize).toInt()
        }
    }
}
