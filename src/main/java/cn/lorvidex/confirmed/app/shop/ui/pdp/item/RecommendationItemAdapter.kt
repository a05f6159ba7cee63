/*
 * Shows each Product in list as a recommendation card: it takes the title from nameForPlp and the
 * price from priceString, loads coverForPlp center-cropped into the image, and sends a click on
 * the card to onItemClick with that product. The list is fixed at construction.
 * RecommendationAdapter supplies new data by building a new instance on each bind. The item count
 * is the list size, so an empty list shows no cards.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemItemProductDetailItemRecommendationBinding
import cn.lorvidex.confirmed.services.entity.plp.Product
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

@StabilityInferred(parameters = 0)
class RecommendationItemAdapter(val list: List<Product>, val onItemClick: (Product) -> Unit) :
    RecyclerView.Adapter<RecommendationItemAdapter.RecommendationItemVH>() {
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendationItemVH {
        return RecommendationItemVH.create(parent)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: RecommendationItemVH, position: Int) {
        val product = list[position]
        val dataBinding = holder.dataBinding

        dataBinding.title.text = product.nameForPlp
        dataBinding.price.text = product.priceString
        // A null cover is passed on as an empty string, so load always receives a non-null value.
        dataBinding.image.load(product.coverForPlp ?: "", scaleType = ImageView.ScaleType.CENTER_CROP)

        // The lambda captures this bind's product, so the listener is set on every bind; a
        // recycled card then reports the product it currently shows.
        dataBinding.root.onClick {
            onItemClick.invoke(product)
        }
    }

    @StabilityInferred(parameters = 0)
    class RecommendationItemVH(val dataBinding: ItemItemProductDetailItemRecommendationBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): RecommendationItemVH {
                return RecommendationItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_item_product_detail_item_recommendation,
                        parent,
                        false
                    )
                )
            }
        }
    }
}
