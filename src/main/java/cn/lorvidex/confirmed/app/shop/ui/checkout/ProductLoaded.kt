/*
 * Records the loaded product, then sets the order and clears the loading flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo

internal fun productLoaded(
    viewModel: CheckoutScreenViewModel,
    orderInfo: EcpOrderInfo,
    productInfo: ProductInfo,
) {
    // Once set, a later orderLoaded call skips fetching the product again.
    viewModel.productInfo.value = productInfo
    viewModel.setOrder(orderInfo, true)
    viewModel.mIsLoading.value = false
}
