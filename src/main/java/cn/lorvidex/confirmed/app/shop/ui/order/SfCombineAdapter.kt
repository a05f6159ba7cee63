/*
 * Shows combinable pickup entries as rows, each with a timeslot label and two single-line address
 * lines, and tracks at most one selected row. selectPosition is the shared state. Row clicks and
 * outside calls both go through select, which clamps the position, reports the chosen item or null
 * to onSelected, and redraws every row. updateCombinableItems replaces the list without resetting
 * selectPosition.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemSfPickupCombineBinding
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

@SuppressLint("NotifyDataSetChanged")
internal class SfCombineAdapter(
    var combinableItems: List<SfCombinableItem>,
    val onSelected: (SfCombinableItem?) -> Unit
) : RecyclerView.Adapter<SfCombineAdapter.CombineItemVH>() {

    /**
     * -1 means no selection; any other value is an index into combinableItems.
     */
    var selectPosition = -1

    override fun getItemCount(): Int = combinableItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombineItemVH {
        return CombineItemVH.create(parent)
    }

    override fun onBindViewHolder(holder: CombineItemVH, position: Int) {
        with(holder.binding) {
            val item = combinableItems[position]
            // Only the selected row shows the check image.
            if (selectPosition == position) {
                checkImage.show()
            } else {
                checkImage.invisible()
            }
            timeslot.text =
                "${item.getPickupDateString()} ${item.getStartTimeString()}-${item.getEndTimeString()}"
            address1.maxLines = 1
            address2.maxLines = 1
            address1.text = item.pickUpAddress.area
            address2.text = item.pickUpAddress.detail
            // Tapping the selected row clears the selection and tapping any other row moves it.
            // The captured position stays correct because select redraws all rows.
            root.onClick {
                if (selectPosition == position) {
                    select(-1)
                } else {
                    select(position)
                }
            }
        }
    }

    fun select(position: Int) {
        // Negative input or an empty list clears the selection, and a position past the end clamps
        // to the last row: select(5) on three items selects index 2.
        selectPosition = if (position < 0 || combinableItems.isEmpty()) {
            -1
        } else if (position >= combinableItems.size) {
            combinableItems.size - 1
        } else {
            position
        }
        if (selectPosition == -1) onSelected.invoke(null) else onSelected.invoke(
            combinableItems[selectPosition]
        )
        // A full redraw updates both the old and new check marks and rebinds every click handler.
        notifyDataSetChanged()
    }

    fun updateCombinableItems(combinableItems: List<SfCombinableItem>) {
        // selectPosition is kept, so the same index stays marked in the new list and can point
        // past its end.
        this.combinableItems = combinableItems
        notifyDataSetChanged()
    }

    internal class CombineItemVH(val binding: ItemSfPickupCombineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun create(parent: ViewGroup): CombineItemVH {
                val binding: ItemSfPickupCombineBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_sf_pickup_combine,
                    parent,
                    false
                )
                return CombineItemVH(binding)
            }
        }
    }


}
