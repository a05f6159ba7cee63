/*
 * Binds the product header at the top of the map list. The top padding leaves room for the status
 * bar plus 60 dp. The row shows the product title and image, then chooses a pair of tip texts from
 * the location flags. The title font depends on isYeezy. Tapping "go to map" passes the row's
 * bottom edge to adapter.goToMap.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.view.ViewGroup

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListProdBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import cn.lorvidex.confirmed.services.ui.utils.setAdihausFontBold
import cn.lorvidex.confirmed.services.ui.utils.setYeezyFontBold

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.statusBarHeight

class MapProdItemVH(parent: ViewGroup) :
    BaseVH<MapPageRvAdapter, ItemMapNavigationListProdBinding, MapProdItemVH.Data>(
        parent,
        R.layout.item_map_navigation_list_prod
    ) {
    /**
     * unKnowLocation is the only immutable field.
     */
    class Data(var prodImage: String, var prodTitle: String, var isInLocation: Boolean, var isYeezy: Boolean, val unKnowLocation: Boolean)

    override fun onBind(adapter: MapPageRvAdapter, position: Int, data: Data?) {
        dataBinding.also { binding ->
            val headPadding = binding.root.context.statusBarHeight() + binding.root.context.dp2px(60F)
            // Any fractional part is dropped by toInt.
            binding.root.setPadding(binding.root.paddingLeft,headPadding.toInt(),binding.root.paddingRight,binding.root.paddingBottom)
            binding.titleText.text = data?.prodTitle
            binding.productImage.load(data?.prodImage.orEmpty())
            // An unknown location is checked first, so it overrides isInLocation. Null data, or
            // both flags false, falls through to the not-in-range texts.
            if (data?.unKnowLocation == true) {
                binding.tipsText.text =
                    binding.root.context.getString(R.string.pdp_geo_cta_can_not_get_location)
                binding.subTipsText.text =
                    binding.root.context.getString(R.string.r2b_geo_sorry_not_have_location)
            } else if (data?.isInLocation == true) {
                binding.tipsText.text =
                    binding.root.context.getString(R.string.r2b_you_are_good_to_go)
                binding.subTipsText.text =
                    binding.root.context.getString(R.string.r2b_geo_make_sure_in_range)
            } else {
                binding.tipsText.text =
                    binding.root.context.getString(R.string.r2b_geo_sorry_cant_participate)
                binding.subTipsText.text =
                    binding.root.context.getString(R.string.r2b_geo_sorry_not_in_range)
            }
            // Null data gets the Adihaus font.
            if (data?.isYeezy == true) {
                binding.titleText.setYeezyFontBold(true)
            } else {
                binding.titleText.setAdihausFontBold(true)
            }
            binding.goMapText.setOnClickListener {
                // The bottom edge is read when the click happens, not when the row is bound, so it
                // reflects the current layout.
                adapter.goToMap(binding.root.bottom.orZero())
            }
        }
    }
}
