/*
 * Spaces a fixed-column RecyclerView grid so adjacent cells sit sizeGridSpacingPx apart and each
 * column gives up equal width; the column is the adapter position modulo gridSize.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SizeItemDecoration(private val sizeGridSpacingPx: Int, private val gridSize: Int) : RecyclerView.ItemDecoration() {
    // Set after the first column; the second column's left offset is chosen from its position.
    private var needLeftSpacing = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val width = parent.width
        // With width 1000, gap 20 and gridSize 4, initWidth is 235 and spacing is 250-235=15.
        val initWidth = (width - sizeGridSpacingPx * (gridSize-1)) / gridSize
        // Extra space each cell has beyond its content width, used to balance the outer columns.
        val spacing = parent.width / gridSize - initWidth
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        // Only the first row has no top gap.
        if (position < gridSize) {
            outRect.top = 0
        } else {
            outRect.top = sizeGridSpacingPx
        }
        // Branch order matters: with gridSize 2, position 1 takes the last-column branch. In the
        // example the left/right pairs run 0/15, 5/10, 10/5, 15/0, so each column loses 15 and
        // each gap is 20.
        if (position % gridSize == 0) {
            outRect.left = 0
            outRect.right = spacing
            needLeftSpacing = true
        } else if ((position + 1) % gridSize == 0) {
            needLeftSpacing = false
            outRect.right = 0
            outRect.left = spacing
        } else if (position % gridSize == 1) {
            needLeftSpacing = false
            outRect.left = sizeGridSpacingPx - spacing
            if ((position + 2) % gridSize == 0) {
                outRect.right = sizeGridSpacingPx - spacing
            } else {
                outRect.right = sizeGridSpacingPx / 2
            }
        } else if ((position + 2) % gridSize == 0) {
            needLeftSpacing = false
            outRect.left = sizeGridSpacingPx / 2
            outRect.right = sizeGridSpacingPx - spacing
        } else {
            needLeftSpacing = false
            outRect.left = sizeGridSpacingPx / 2
            outRect.right = sizeGridSpacingPx / 2
        }
        // Vertical gaps come only from top offsets.
        outRect.bottom = 0
    }
}
