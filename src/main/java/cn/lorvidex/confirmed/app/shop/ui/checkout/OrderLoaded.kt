/*
 * After an order loads, fetches the product if none is known yet; otherwise loads the page note,
 * then sets the order.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

internal fun orderLoaded(viewModel: CheckoutScreenViewModel, orderInfo: EcpOrderInfo) {
    if (viewModel.productInfo.value == null) {
        viewModel.getProduct(orderInfo)
    } else {
        viewModel.mIsLoading.value = false
        viewModel.getCheckoutPageNote {
            viewModel.setOrder(orderInfo, true)
        }
    }
}
