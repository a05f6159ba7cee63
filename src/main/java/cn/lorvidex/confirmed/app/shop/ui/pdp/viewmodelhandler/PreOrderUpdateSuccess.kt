/*
 * After a successful pre-order update, it marks the pre-order as having stock, drops an unused
 * golden ticket id, and applies the new size and address. It then shows a success toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

internal suspend fun HypePdpViewModelHandler.preOrderUpdateSuccess(
    model: ProductDetailScreenViewModel,
    inventory: ProductInfo.Inventory,
    addressInfo: AddressInfo
) {
    preInfoHasStock = true
    // Drop a pending golden ticket id when it is not being used
    if (model.preorderGtId.value?.isNotEmpty() == true && !model.usingGt) {
        model.preorderGtId.value = null
    }
    model.updateSize(inventory)

    updateAddress(addressInfo)
    model.toast(R.string.invitation_letter_update_info_sucsess)
    // Only an RtbPdpViewModelHandler saves the pre-order cache. Other handlers skip that step.
    if (this is RtbPdpViewModelHandler) {
        savePreOrderCache()
    }
}
