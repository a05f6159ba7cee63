/*
 * Draws thin grey dividers for a two-column grid. getItemOffsets reserves a 0.5 dp gap on the
 * right and bottom of every item. onDraw then fills the bottom gap under every attached child and
 * the right gap only for children treated as the left column.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.lib.utils.ktx.dp2px

class DoubleColumnDecoration : RecyclerView.ItemDecoration() {
    /**
     * Lazy, so the Paint is created once on first draw and reused on later frames.
     */
    private val mPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor("#D2D3D5")
        }
    }

    //设置间距
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // toInt truncates the converted width, so a fractional result such as 1.5 becomes 1.
        val px = parent.context.dp2px(0.5f).toInt()
        // Leaves room on the right and bottom only, which matches the two rectangles drawn in
        // onDraw.
        outRect.set(0, 0, px, px)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        val px = parent.context.dp2px(0.5f).toInt()

        // 左列的itemView画右边线, 每个itemView都画底边线
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            // Uses the parity of the attached-child index, not the adapter position, to decide
            // which views are in the left column.
            if (i % 2 == 0) { //注意 请将分割线效果和列表效果对照 便于逻辑调试
                //右
                c.drawRect(
                    view.right.toFloat(),
                    view.top.toFloat(),
                    (view.right + px).toFloat(),
                    view.bottom.toFloat(),
                    mPaint
                )
            }
            c.drawRect(
                view.left.toFloat(),
                view.bottom.toFloat(),
                view.right.toFloat(),
                (view.bottom + px).toFloat(),
                mPaint
            )
        }

    }

}
