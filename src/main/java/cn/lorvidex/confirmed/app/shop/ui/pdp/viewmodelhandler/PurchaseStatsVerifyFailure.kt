/*
 * Sets a purchase-limit flag for codes 3500 and 3501. Other codes set nothing.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler

import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel

internal suspend fun HypePdpViewModelHandler.purchaseStatsVerifyFailure(
    e: Exception,
    model: ProductDetailScreenViewModel,
    onResult: () -> Unit
) {
    // 3500 marks the event purchase limit, 3501 the product purchase limit
    val code = model.getResponseErrorCode(e)?.second
    when (code) {
        3500 -> {
            reachEventPurchaseLimit = true
        }

        3501 -> {
            reachProductPurchaseLimit = true
        }

        else -> {}
    }
    // onResult runs for every code, including null, so the caller always goes on.
    onResult()
}
