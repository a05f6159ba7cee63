/*
 * Records a confirmed pickup cancel as successful, clears loading, then reloads the order detail.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

suspend fun ExchangeDetailScreenViewModel.cancelPickupOrderConfirmed() {
    mNavigator.trackOrderButtonClick("Double Confirm Cancel SF Pickup", true)

    mIsLoading.value = false
    getOrderDetail()
}
