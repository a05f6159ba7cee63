/*
 * Shows six golden ticket piece slots in a RecyclerView and marks the first quantity slots as
 * checked. When fade is on, the last checked slot animates from unchecked to checked, and its
 * check icon fades in half a second later. All other checked slots switch at once. Binding does
 * not touch slots at or past quantity.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IntRange
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.databinding.ItemGoldenTicketPieceBinding

open class GoldenTicketPieceAdapter(
    @IntRange(from = 0, to = 6) val quantity: Int,
    private val fade: Boolean = false
) :
    RecyclerView.Adapter<GoldenTicketPieceAdapter.GoldenTicketPieceVH>() {

    /**
     * Visibility is set right away so the fade can be seen. With a start delay, the view keeps its
     * current alpha until the delay ends.
     */
    private fun fadeIn(view: View, startDelay: Long = 0L) {
        view.animate().alpha(1f).setDuration(500L).setStartDelay(startDelay).start()
        view.visibility = View.VISIBLE
    }

    /**
     * The view stays VISIBLE while its alpha goes to 0, so it still takes up space in the layout
     * after it fades out.
     */
    private fun fadeOut(view: View) {
        view.animate().alpha(0f).setDuration(500L).setStartDelay(0L).start()
        view.visibility = View.VISIBLE
    }

    override fun getItemCount(): Int {
        // There are always six slots, which matches the 0..6 range of quantity. A quantity of 0
        // checks none, and 6 checks all of them.
        return 6
    }

    override fun onBindViewHolder(holder: GoldenTicketPieceVH, position: Int) {
        holder.dataBinding.apply {
            if (position < quantity) {
                // Example: with quantity 3 and fade on, only position 2 animates, and positions 0
                // and 1 take the instant branch.
                if (position == quantity - 1 && fade) {
                    fadeOut(goldenTicketPieceUnchecked)
                    fadeIn(goldenTicketPieceChecked)
                    fadeIn(icChecked, 500L)
                } else {
                    // Alpha is set to 1 on purpose, so a view whose alpha was lowered earlier
                    // still shows.
                    icChecked.alpha = 1f
                    icChecked.visibility = View.VISIBLE
                    goldenTicketPieceUnchecked.visibility = View.GONE
                    goldenTicketPieceChecked.alpha = 1f
                    goldenTicketPieceChecked.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoldenTicketPieceVH {
        return GoldenTicketPieceVH.create(parent)
    }

    /**
     * The constructor is private, so holders can only be made through create, which inflates the
     * piece layout.
     */
    class GoldenTicketPieceVH private constructor(val dataBinding: ItemGoldenTicketPieceBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): GoldenTicketPieceVH {
                val binding: ItemGoldenTicketPieceBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_golden_ticket_piece,
                        parent,
                        false
                    )
                return GoldenTicketPieceVH(binding)
            }
        }
    }
}
