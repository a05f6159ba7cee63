/*
 * Binds a Product into a two-column product-list cell. It chooses an image URL, loads it
 * center-cropped and tints the cell with the bitmap's top-left pixel. It also dims the image by a
 * tag state and sends clicks back to the adapter.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp

import android.view.ViewGroup
import android.widget.ImageView
import cn.lorvidex.comfirmed.services.analytics.SensorUtil
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemPlpDoubleColumnBinding
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load

class DoubleColumnVH(parent: ViewGroup) :
    BaseVH<PlpPageRvAdapter, ItemPlpDoubleColumnBinding, Product>(
        parent, R.layout.item_plp_double_column
    ) {

    override fun onBind(adapter: PlpPageRvAdapter, position: Int, data: Product?) {
        dataBinding.run {
            // With no data, only the click listener is cleared, so a reused cell keeps no earlier
            // item's handler.
            if (data == null) {
                root.setOnClickListener(null)
                return
            }
            val context = root.context
            // Grey shows until the image callback replaces it.
            root.setBackgroundColor(context.getColor(R.color.main_original_grey))
            // Prefer the cached A/B-test cover, fall back to the regular PLP cover
            val url = data.id?.let { SensorUtil.abTestByCache(it, "") }
                ?.takeUnless { it.isBlank() } ?: data.coverForPlp.orEmpty()
            // Once loaded, the background takes the pixel at (0,0), unless that color equals -1.
            imageView.load(
                url, resize = Resize.MIDDLE, scaleType = ImageView.ScaleType.CENTER_CROP,
                onImageReady = { _, _, _, bitmap -> val color = bitmap.getPixel(0, 0)
                    if (color != -1) {
                        root.setBackgroundColor(color)
                    }
                }
            )
            // adapter.isFromIO picks which PlpTagState rule applies. A result of 1 shows the image
            // at 40% opacity, and anything else shows it fully opaque.
            val state = if (adapter.isFromIO)
                PlpTagState.getStateForIOPlpImage(data)
            else
                PlpTagState.getStateForPlpImage(data)
            imageView.alpha = if (state == 1) 0.4f else 1f
            // The adapter gets the id, or an empty string when it is null, plus the bound
            // position.
            root.setOnClickListener { itemView ->
                adapter.itemClick(itemView, data.id.orEmpty(), position)
            }
        }
    }

}
