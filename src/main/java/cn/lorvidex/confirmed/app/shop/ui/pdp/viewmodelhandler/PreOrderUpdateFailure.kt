/*
 * Turns the error code from a failed pre-order update into a reaction. Some codes show a specific
 * toast, 2021 also drops the local pre-order cache, and any other code shows a general error.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

internal suspend fun HypePdpViewModelHandler.preOrderUpdateFailure(
    e: Exception,
    model: ProductDetailScreenViewModel,
    inventory: ProductInfo.Inventory,
    addressInfo: AddressInfo
) {
    // Handle the server's error code; codes 2020 and 2101 apply the new size and address locally
    val code = model.getResponseErrorCode(e)?.second
    when (code) {
        // The steps run in order: clear hype data, apply the size and the address, then call
        // dispatchAfterUpdateSizeAndAddress. Branch 2101 repeats them exactly.
        2020 -> {
            model.clearHypeData()
            model.updateSize(inventory)
            this@preOrderUpdateFailure.updateAddress(addressInfo)
            dispatchAfterUpdateSizeAndAddress(addressInfo)
        }

        2021 -> {
            model.toast(R.string.r2b_participated_in_other_device)
            // The cache is keyed by the hype id and the product id. If hype has not loaded, the
            // hype id falls back to an empty string.
            model.mLocalRepository.removePreOrderCache(
                model.hype.value?.id.orEmpty(),
                model.productId
            )
        }

        7004 -> {
            model.toast(R.string.pdp_golden_ticket_not_enough_stock_error)
        }

        2101 -> {
            model.clearHypeData()
            model.updateSize(inventory)
            this@preOrderUpdateFailure.updateAddress(addressInfo)
            dispatchAfterUpdateSizeAndAddress(addressInfo)
        }

        3003 -> {
            model.toast(R.string.draw_register_time_over)
        }

        else -> {
            // This branch also covers a null code, which happens when getResponseErrorCode returns
            // null.
            model.toast(R.string.error_message_general_error)
        }
    }
}
