/*
 * Shows a product's colour alternatives in a list, loading each entry's cover image. An indicator
 * marks the entry whose productId equals the current product's id. A tap reports the entry's
 * position and productId to listener. The adapter keeps no selection of its own, so moving the
 * indicator needs a new productId, which means a new adapter.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemItemProductDetailItemProuctColorsBinding
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

class ProductColorItemAdapter(
    val context: Context,
    private val productId: String,
    val list: List<ProductInfo.ColorAlternaties>,
    val theme: String?,
    val listener: (index: Int, productId: String?) -> Unit
) : RecyclerView.Adapter<ProductColorItemAdapter.ProductColorItemVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductColorItemVH  {
        return ProductColorItemVH.create(parent)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ProductColorItemVH, position: Int) {

        val colorAlternative = list.get(position)

        val binding = holder.dataBinding

        // productId is non-null, so an entry with a null productId never shows the indicator.
        binding.indicator.isVisible = productId == colorAlternative.productId
        // The border colour token is resolved against theme, which may be null.
        binding.indicator.setBackgroundColor(getDesignTokenColor("color/container/border/primary", theme))
        binding.image.load(colorAlternative.cover.url)

        // Each bind replaces the click handler, so it reports the position and productId captured
        // at that bind.
        binding.root.onClick {
            listener(position, colorAlternative.productId)
        }
    }

    class ProductColorItemVH(val dataBinding: ItemItemProductDetailItemProuctColorsBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ProductColorItemVH {
                // attachToParent is false because RecyclerView adds the item view to the parent
                // itself.
                val dataBinding: ItemItemProductDetailItemProuctColorsBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_item_product_detail_item_prouct_colors,
                    parent,
                    false
                )
                return ProductColorItemVH(dataBinding)
            }
        }
    }

}
