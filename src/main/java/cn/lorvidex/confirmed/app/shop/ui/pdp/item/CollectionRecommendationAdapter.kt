/*
 * Shows a product's colour alternatives as image tiles and passes taps back to the caller. Each
 * bound row loads that item's cover image cropped to fill. A click gives the listener the row
 * position and that item's product id. The list is fixed at construction, and the item count is
 * its size.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPdpCollectionRecommendationBinding
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

@NBSInstrumented
class CollectionRecommendationAdapter(
    val context: Context,
    val list: List<ProductInfo.ColorAlternaties>,
    val listener: (Int, String) -> Unit
) : RecyclerView.Adapter<CollectionRecommendationAdapter.ItemVH>() {

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        // Takes the item by position from the list passed in at construction.
        val colorAlternative = list[position]
        with(holder.dataBinding) {
            // CENTER_CROP fills the tile and trims overflow, keeping covers of different aspect
            // ratios the same size.
            this.imageView.load(colorAlternative.cover.url, scaleType = ImageView.ScaleType.CENTER_CROP)
            // The click handler is set again on every bind, so a recycled view reports its current
            // item rather than an earlier one.
            root.onClick {
                // Passes the position as it was at bind time, together with the product id.
                listener.invoke(position, colorAlternative.productId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent)
    }

    class ItemVH(val dataBinding: ItemPdpCollectionRecommendationBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ItemVH {
                // Not attached to the parent, because RecyclerView attaches item views itself.
                val dataBinding: ItemPdpCollectionRecommendationBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_pdp_collection_recommendation,
                    parent, false
                )
                return ItemVH(dataBinding)
            }
        }
    }
}
