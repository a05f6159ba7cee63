/*
 * Submits a preorder through the hype repository. On success it stores the request's golden ticket
 * id, refreshes sizes from the current inventory and opens the captcha result for the returned id.
 * Failures go to the handler's preorder error path.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest

suspend fun createPreorder(
    model: ProductDetailScreenViewModel,
    preOrderRequest: PreOrderRequest,
    handler: HypePdpViewModelHandler
) {
    model.mHypeRepository.preOrderCreate(
        preOrderRequest,
        {
            model.preorderGtId.value = preOrderRequest.goldenTicketId
            model.updateSize(model.inventory.value)
            model.mNavigator.captchaResult(it.id)
        },
        {
            handler.handlePreorderCreateError(it)
        }
    )
}
