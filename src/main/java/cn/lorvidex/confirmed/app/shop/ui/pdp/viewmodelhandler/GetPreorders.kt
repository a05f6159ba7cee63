/*
 * Turns on the loading state, then requests a hype's preorders from the repository and routes the
 * outcome to the success or failure handler.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.services.entity.hype.Hype

suspend fun getPreorders(
    model: ProductDetailScreenViewModel,
    hype: Hype,
    handler: HypePdpViewModelHandler,
    toSubmit: Boolean,
    cb: () -> Unit
) {
    model.setIsLoading(true)
    // Both outcome callbacks are also handed cb, the model and the handler.
    model.mHypeRepository.getPreorder(
        hype.id,
        model.productInfo.value?.idForHype ?: "",
        { PreorderListSuccess(handler, hype, toSubmit, model, cb)(it) },
        { PreorderListFailure(model, handler, cb)(it) }
    )
}
