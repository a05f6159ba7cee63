/*
 * Adds a fixed gap after every RecyclerView item except the last. The dp width is converted to
 * pixels on first use and cached. It is then applied as a bottom offset for VERTICAL or a right
 * offset for HORIZONTAL; any other orientation adds nothing.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.taltarex.lib.utils.ktx.dp2px

class SimplePaddingDecoration(
        private val widthDp: Float,
        val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {

    private var width = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if ((view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition == (state.itemCount - 1)) {
            return
        }

        if (width < 0) {
            width = parent.context.dp2px(widthDp).toInt()
        }

        when (orientation) {
            RecyclerView.VERTICAL -> outRect.bottom = width
            RecyclerView.HORIZONTAL -> outRect.right = width
        }

    }

}
