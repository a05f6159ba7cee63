/*
 * Binds each RichContent to an item_series row. The binding gets the entry, the image view loads
 * its singleImage, and a tap on the row calls the fragment's goPdp with the entry's link.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemSeriesBinding
import cn.lorvidex.confirmed.services.entity.editorial.RichContent

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

class SeriesAdapter(
    private val fragment: SeriesBottomSheetDialogFragment,
    private val mVm: SeriesBottomSheetDialogViewModel,
    private val mData: List<RichContent> = listOf()
) :
    RecyclerView.Adapter<SeriesAdapter.ItemVH>() {

    class ItemVH private constructor(val mBinding: ItemSeriesBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        companion object {
            fun create(parent: ViewGroup): ItemVH {
                val binding = DataBindingUtil.inflate<ItemSeriesBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_series,
                    parent,
                    false
                )
                return ItemVH(binding)
            }
        }
    }

    /**
     * The row count follows mData, so with the default empty list nothing is shown.
     */
    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // The click listener is set again on every bind, so a recycled holder always opens the
        // link of its current entry.
        val entry = mData[position]
        holder.mBinding.run {
            richContent = entry
            image.load(entry.singleImage)
            root.onClick {
                // A null link is passed on as an empty string instead of skipping the tap, so the
                // sheet still closes.
                fragment.goPdp(entry.link ?: "")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent)
    }
}
