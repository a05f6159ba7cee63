/*
 * Draws a divider drawable under each visible RecyclerView child, inset from both edges by the
 * list's own padding plus paddingLeft and paddingRight. The optional showLineCb can skip the line
 * for a given child. Only onDraw is overridden, so no item offsets are added and the line is
 * painted over whatever sits below the child.
 */
package cn.lorvidex.confirmed.app.home

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HomeItemDecoration(private var mDivider: Drawable?) : RecyclerView.ItemDecoration() {
    var paddingLeft: Int = 0
    var paddingRight: Int = 0

    var showLineCb: ((RecyclerView.ViewHolder, View) -> Boolean)? = null

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (mDivider != null) {
            val left = parent.paddingLeft + paddingLeft
            val right = parent.width - parent.paddingRight - paddingRight
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val itemViewHolder = parent.getChildViewHolder(child)
                val cb = showLineCb
                // With no callback set, every child gets a line.
                if (cb == null || cb.invoke(itemViewHolder, child)) {
                    val lp = child.layoutParams as RecyclerView.LayoutParams
                    // For example, a child bottom of 300, a bottom margin of 8 and an intrinsic
                    // height of 2 give top 308 and bottom 310.
                    val top = (child.bottom + lp.bottomMargin)
                    val bottom = top + mDivider!!.intrinsicHeight
                    mDivider!!.setBounds(left, top, right, bottom)
                    mDivider!!.draw(c)
                }
            }
        }

    }

    /**
     * Despite the parameter name, this sets the same horizontal inset on both sides.
     */
    fun setPadding(vertical: Int) {
        paddingLeft = vertical
        paddingRight = vertical
    }
}
