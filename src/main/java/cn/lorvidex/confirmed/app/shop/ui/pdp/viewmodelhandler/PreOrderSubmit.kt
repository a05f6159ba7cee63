/*
 * Submits a preorder made from the stored preorder id, hype id and inventory ids; either outcome
 * ends loading and re-enables the button. Success sends the page to the waiting room, while
 * failure maps the server's error code to a toast, a local cache removal, a jump to results, or a
 * data and CTA reload.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest

suspend fun preOrderSubmit(model: ProductDetailScreenViewModel, handler: HypePdpViewModelHandler) {

    // A missing hype or inventory falls back to an empty id or an empty list, so a request is
    // still built and sent.
    val request = PreOrderSubmitRequest(
        model.preOrderId,
        model.hype.value?.id ?: "",
        model.inventory.value?.getHypeInventoryIds() ?: emptyList()
    )
    model.mHypeRepository.preOrderSubmit(
        request,
        {
            model.setIsLoading(false)
            model.buttonEnable.value = true
            model.pdpAction.value = "TO_WAITING_ROOM"
        },
        {
            model.setIsLoading(false)
            model.buttonEnable.value = true

            // React to the server's business error code
            when (model.getResponseErrorCode(it)?.second) {
                2010 -> {
                    model.toast(R.string.r2b_participated_in_other_device)
                    // Drops the locally cached preorder for this hype and product.
                    model.mLocalRepository.removePreOrderCache(model.hype.value?.id ?: "", model.productId)
                }
                2012 -> {
                    handler.clearData()
                    model.pdpAction.value = "TO_RESULT"
                }
                3004 -> {
                    model.toast(R.string.error_rtb_not_start)
                }

                3005 -> {
                    model.toast(R.string.error_rtb_ended)
                }

                2011 -> {
                    handler.clearData()
                    model.addressInfo.value = null
                    handler.getOtherNecessaryInfoAndThenUpdateCTA(true)
                }

                2101 -> {
                    model.toast(R.string.error_message_general_error)
                }
                3001 -> {
                    model.toast(R.string.error_page_page_not_found)
                }
                else -> {
                    model.toast(R.string.error_message_general_error)
                }
            }
        })

}
