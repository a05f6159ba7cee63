/*
 * Builds the fixed upper rows of the product page from one ProductInfo. The row list is decided
 * once, at construction: carousel and primary info always come first, then the colour row when
 * colorArray has entries and the immersive row when hasImmersive is set. getItemViewType returns
 * the stored constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills each holder from productInfo. Clicks leave only through the two callbacks: onImageClick
 * gets the whole asset array and the tapped index, and onColorClick gets another product's id.
 * Because productInfo and the list are fixed, showing a different product needs a new adapter.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemCarouselBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemImmersiveBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemPrimaryInfoBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductDetailItemProuctColorsBinding
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.ProductColorItemAdapter
import cn.lorvidex.confirmed.app.shop.ui.pdp.item.ProductGalleryAdapter
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import com.taltarex.lib.imageloader.ktx.load

/**
 * The upper rows of the product detail page: image carousel, primary info, colour switcher and,
 * when the product has one, its immersive image.
 */
class ProductDetailAdapter(
    private val context: Context,
    private val productInfo: ProductInfo,
    private val theme: String?,
    private val bgColor: Int,
    private val onImageClick: (images: Array<String>, view: View, position: Int) -> Unit,
    private val onColorClick: (productId: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows appear in the order they are added. A product with colours but no immersive image gives
     * [1, 2, 3], three rows, and one with neither gives [1, 2]. The field is typed as List, so it
     * is not changed after init.
     */
    private val list: List<Int> = mutableListOf(TYPE_CAROUSEL, TYPE_PRIMARY_INFO).apply {
        if (!productInfo.colorArray.isNullOrEmpty()) add(TYPE_COLORS)
        if (productInfo.hasImmersive) add(TYPE_IMMERSIVE)
    }

    /**
     * There is one row per stored type, so positions run from 0 to list.size - 1.
     */
    override fun getItemCount(): Int = list.size

    /**
     * A position maps straight to the type constant stored at that index.
     */
    override fun getItemViewType(position: Int): Int = list[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type that is not carousel, colours or immersive falls to the primary info
        // holder, and TYPE_PRIMARY_INFO itself reaches it this way.
        return when (viewType) {
            TYPE_CAROUSEL -> CarouselItemVH(ItemProductDetailItemCarouselBinding.inflate(inflater, parent, false))
            TYPE_COLORS -> ColorsItemVH(ItemProductDetailItemProuctColorsBinding.inflate(inflater, parent, false))
            TYPE_IMMERSIVE -> ImmersiveItemVH(ItemProductDetailItemImmersiveBinding.inflate(inflater, parent, false))
            else -> PrimaryInfoItemVH(ItemProductDetailItemPrimaryInfoBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This dispatches on the holder's class rather than the view type. Each bind builds fresh
        // child adapters, so rebinding a row replaces its previous adapter.
        when (holder) {
            is CarouselItemVH -> holder.dataBinding.run {
                val images = productInfo.assetUrls
                // The lambda captures the same images array, so the click callback gets the full
                // set together with the tapped index.
                gallery.adapter = ProductGalleryAdapter(context, images) { view, index ->
                    onImageClick(images, view, index)
                }
                // The indicator is attached after the gallery adapter is set, so it can read the
                // page count.
                galleryIndicator.attachToViewPager(gallery)
            }

            is PrimaryInfoItemVH -> holder.dataBinding.run {
                root.setBackgroundColor(bgColor)
                title.text = productInfo.name
                // The original price follows the price, and only when it differs.
                val original = productInfo.originalPriceString
                // For example, a price of "100" with an original of "120" shows "100  120". A
                // null, empty or equal original shows only the price.
                price.text = if (!original.isNullOrEmpty() && original != productInfo.priceString) {
                    "${productInfo.priceString}  $original"
                } else {
                    productInfo.priceString
                }
            }

            is ColorsItemVH -> holder.dataBinding.run {
                root.setBackgroundColor(bgColor)
                // A horizontal manager is set again on every bind, together with the new adapter
                // below.
                colorList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The current product id is passed in, and the callback's first argument is
                // ignored.
                colorList.adapter = ProductColorItemAdapter(
                    context, productInfo.id, productInfo.colorArray.orEmpty(), theme
                ) { _, productId ->
                    // Tapping the colour already shown does nothing.
                    if (productId != null && productId != productInfo.id) onColorClick(productId)
                }
            }

            is ImmersiveItemVH -> holder.dataBinding.run {
                // This row exists only when hasImmersive is set, but a null immersiveImage still
                // passes a null url to load.
                image.load(productInfo.immersiveImage?.url)
            }
        }
    }

    /**
     * Each holder only exposes its binding; onBindViewHolder uses the holder's class to pick the
     * binding to fill.
     */
    class CarouselItemVH(val dataBinding: ItemProductDetailItemCarouselBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    class PrimaryInfoItemVH(val dataBinding: ItemProductDetailItemPrimaryInfoBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    class ColorsItemVH(val dataBinding: ItemProductDetailItemProuctColorsBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    class ImmersiveItemVH(val dataBinding: ItemProductDetailItemImmersiveBinding) :
        RecyclerView.ViewHolder(dataBinding.root)

    /**
     * These values are both the view types and the entries of list. They must stay distinct so
     * that onCreateViewHolder can tell the rows apart.
     */
    companion object {
        const val TYPE_CAROUSEL = 1
        const val TYPE_PRIMARY_INFO = 2
        const val TYPE_COLORS = 3
        const val TYPE_IMMERSIVE = 4
    }
}
