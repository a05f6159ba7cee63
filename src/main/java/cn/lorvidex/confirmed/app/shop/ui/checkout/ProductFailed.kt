/*
 * When the product fails to load, the order is still set without product info and loading ends.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

internal fun productFailed(
    viewModel: CheckoutScreenViewModel,
    orderInfo: EcpOrderInfo,
    exception: Exception,
) {
    viewModel.setOrder(orderInfo, true)
    viewModel.mIsLoading.value = false
}
