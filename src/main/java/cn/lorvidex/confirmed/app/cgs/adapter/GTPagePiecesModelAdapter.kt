/*
 * Shows golden ticket pieces at a larger size. It takes the holder built by the base adapter and
 * resizes it to a 60dp cell, with 52dp piece images and a 16dp check icon, and leaves all binding
 * to the base class.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import android.view.ViewGroup

import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView

import com.taltarex.lib.utils.ktx.dp2px

/**
 * piecesQuantity is passed through as the quantity with fade left off, so checked pieces appear
 * without animation.
 */
class GTPagePiecesModelAdapter(
    @IntRange(from = 0, to = 6) val piecesQuantity: Int
) :
    GoldenTicketPieceAdapter(piecesQuantity) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoldenTicketPieceVH {
        val vh = super.onCreateViewHolder(parent, viewType)
        vh.dataBinding.apply {
            root.context.also {
                // Sizes are converted from dp using each holder's own context, so they follow the
                // screen density.
                val parentWidth = it.dp2px(60f).toInt()
                val childWidth = it.dp2px(52f).toInt()
                val childMargin = it.dp2px(16f).toInt()
                root.layoutParams.apply {
                    width = parentWidth
                    height = parentWidth
                    // The end margin is set only when the params are RecyclerView.LayoutParams. It
                    // puts 16dp of space after each cell.
                    if (this is RecyclerView.LayoutParams) {
                        marginEnd = childMargin
                    }
                }
                goldenTicketPieceUnchecked.layoutParams.apply {
                    width = childWidth
                    height = childWidth
                }
                goldenTicketPieceChecked.layoutParams.apply {
                    width = childWidth
                    height = childWidth
                }
                // The check icon uses the same 16dp value as the margin for its width and height.
                icChecked.layoutParams.apply {
                    width = childMargin
                    height = childMargin
                }
            }
        }

        return vh
    }
}
