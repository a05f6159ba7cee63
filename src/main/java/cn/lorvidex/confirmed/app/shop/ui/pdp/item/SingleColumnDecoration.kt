/*
 * Draws a thin gray line under each visible child of a RecyclerView. getItemOffsets reserves a
 * bottom gap of 0.5 dp in pixels for each item, and onDraw fills that gap with a rectangle from
 * the child's left to right edge. Both use the same truncated value: if dp2px(0.5F) gives 1.5,
 * toInt makes it 1 pixel, and a result below 1 becomes 0, which leaves no gap and no line.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.lib.utils.ktx.dp2px

@StabilityInferred(parameters = 0)
class SingleColumnDecoration : RecyclerView.ItemDecoration() {
    /**
     * Created on first use, so the paint is built once on the first draw and then reused.
     */
    private val mPaint by lazy { Paint().apply { color= Color.parseColor("#D2D3D5") } }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Leave room below each item for the divider
        outRect.set(0, 0, 0, parent.context.dp2px(0.5F).toInt())
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        val childCount = parent.childCount
        val height = parent.context.dp2px(0.5F).toInt()
        // Only attached children are visited, so lines are drawn for on-screen rows alone.
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            canvas.drawRect(view.left.toFloat(), view.bottom.toFloat(), view.right.toFloat(), (view.bottom + height).toFloat(), mPaint)
        }
    }
}
