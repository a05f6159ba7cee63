/*
 * Handles the description list's more-info click by showing a content dialog built from the
 * current productInfo value; nothing opens while that value is null.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

class MoreProductInfoItemClick(private val fragment: ProductDetailScreenFragment) : ProductDescriptionAdapter.ItemClick {
    override fun onMoreProductInfoClick() {
        fragment.mVm.productInfo.value?.let {
            fragment.showDialogFragment(fragment.getContentDialogFragment(it))
        }
    }
}
