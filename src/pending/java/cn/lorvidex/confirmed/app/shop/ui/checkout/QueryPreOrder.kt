/*
 * Starts a pre-order query only when a hypeId is given, sending results to handlePreOrderResponse
 * and errors to ignorePreOrderError.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

internal suspend fun CheckoutScreenViewModel.queryPreOrder(
        hypeId: String?,
        preOrderId: String
) {
    // A null hypeId skips the query, so setUseGT is not called and keeps its earlier value.
    if(null != hypeId) {
        hypeRepository.preOrderQuery(
                preOrderId= preOrderId,
                hypeId= hypeId,
                request= { handlePreOrderResponse(response= it) },
                error= { ignorePreOrderError(e= it) }
        )
    }
}
