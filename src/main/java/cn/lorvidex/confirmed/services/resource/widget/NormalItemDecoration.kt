/*
 * Draws a horizontal divider drawable below each visible list item and reserves matching space
 * above every item except the first. getItemOffsets makes the gaps and onDraw paints into them,
 * using the same intrinsic height. With a null drawable nothing is reserved or drawn.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NormalItemDecoration(
    private val mDivider: Drawable?,
) : RecyclerView.ItemDecoration() {
    /**
     * Extra horizontal insets added to the parent's own padding when drawing. setPadding writes
     * the same value to both.
     */
    var paddingLeft = 0
    var paddingRight = 0
    /**
     * Adapter positions for which no divider is drawn; null draws one under every child.
     */
    var avoidPos: ((Int) -> Boolean)? = null
    fun setPadding(vertical: Int) {
        paddingLeft = vertical
        paddingRight = vertical
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // Position 0 gets no top offset, so space appears only between items and not above the
        // list.
        if (itemPosition == 0) {
            return
        }
        mDivider?.run {
            outRect.top = intrinsicHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        mDivider?.apply {
            val left: Int = parent.paddingLeft + paddingLeft
            val right: Int = parent.width - parent.paddingRight - paddingRight
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val pos = params.absoluteAdapterPosition
                if (avoidPos?.invoke(pos) == true) {
                    continue
                }
                // The divider starts at the child's outer bottom edge, including its margin. For
                // example, a bottom of 400 with margin 8 and a 2px drawable gives bounds from 408
                // to 410.
                val top = child.bottom + params.bottomMargin
                val bottom = top + intrinsicHeight
                setBounds(left, top, right, bottom)
                draw(c)
            }
        }
    }
}
