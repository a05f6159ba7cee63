/*
 * Renders one product image. The String entry is handed to the image loader's load extension on
 * the image view, and a null entry returns early, leaving a recycled row with its previous image.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.view.ViewGroup
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemItemLogisticsListBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.taltarex.lib.imageloader.ktx.load

internal class LogisticsProductVH(
    parent: ViewGroup
) : BaseVH<LogisticsListProductAdapter, ItemItemLogisticsListBinding, String>(
    parent,
    R.layout.item_item_logistics_list
) {
    override fun onBind(
        adapter: LogisticsListProductAdapter,
        position: Int,
        data: String?
    ) {
        val imageSource = data ?: return
        dataBinding.image.load(imageSource)
    }

}
