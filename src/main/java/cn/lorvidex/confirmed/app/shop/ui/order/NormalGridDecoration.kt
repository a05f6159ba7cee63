/*
 * Spaces grid items and paints the gaps between them. getItemOffsets reserves a divider-wide strip
 * on the right and bottom of every item, and onDraw fills those strips with the lazily built
 * paint, except to the right of the last column and below the last row. Row and column come from a
 * child's index among the attached children and spanCount, not from its adapter position.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.lib.utils.ktx.dp2px
import kotlin.math.ceil
import kotlin.math.floor

class NormalGridDecoration(private val spanCount: Int, private val dividerColor: Int, private val dividerWidth: Float) : RecyclerView.ItemDecoration() {

    private val mPaint: Paint by lazy {
        Paint().apply {
            color = dividerColor
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // dividerWidth is in dp and is converted to whole pixels on each call.
        val divider = parent.context.dp2px(dividerWidth).toInt()
        outRect.set(0, 0, divider, divider)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val itemCount = parent.childCount
        val divider = parent.context.dp2px(dividerWidth).toInt()
        // 向上取整 计算行数
        val rowCount = ceil(itemCount * 1.0 / spanCount)
        // With 10 children and 4 spans, rowCount is 3, so children 8 and 9 (row 2) get no bottom
        // strip.
        for (i in 0 until itemCount) {
            val view = parent.getChildAt(i)
            // 判断view是否为最后一项 如：4列时，3, 7, 11都为最后一项， 因为他不需要画垂直分割线
            if (i % spanCount != spanCount - 1) {
                // 画view右边间隔区域的分割线
                c.drawRect(
                    view.right.toFloat(),
                    view.top.toFloat(),
                    (view.right + divider).toFloat(),
                    view.bottom.toFloat(),
                    mPaint
                )
            }
            // 判断是否为最后一行
            if (floor((i * 1.0 / spanCount)) < rowCount - 1) {
                // 画view底部间隔区域的分割线
                c.drawRect(
                    view.left.toFloat(),
                    view.bottom.toFloat(),
                    view.right.toFloat(),
                    (view.bottom + divider).toFloat(),
                    mPaint
                )
            }
        }
    }
}
