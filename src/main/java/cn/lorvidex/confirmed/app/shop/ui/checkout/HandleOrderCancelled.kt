/*
 * Finishes a successful cancel: clears loading, passes the platform order id to the navigator,
 * then reports true to the caller.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

internal suspend fun CheckoutScreenViewModel.handleOrderCancelled(
        info: EcpOrderInfo,
        cb: (Boolean) -> Unit
) {
    mIsLoading.value= false
    mNavigator.onCanceled(info.platformOrderId)
    cb.invoke(true)
}
