/*
 * Applies an address update result by clearing loading and copying the temp order's address into
 * view state.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.OrderUpdateResponse

internal suspend fun CheckoutScreenViewModel.handleUpdateAddressResponse(
        response: OrderUpdateResponse
) {
    mIsLoading.value= false
    addressInfo.value= response.tempOrder.addressInfo
    // The same address is then passed on so the order reflects it too.
    updateAddressInOrder(addressInfo = response.tempOrder.addressInfo)
}
