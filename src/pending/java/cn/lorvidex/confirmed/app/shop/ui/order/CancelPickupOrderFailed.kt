/*
 * Records a confirmed pickup cancel as failed, clears loading, and passes the exception to
 * handleCancelPickupOrderError.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

suspend fun ExchangeDetailScreenViewModel.cancelPickupOrderFailed(e: Exception) {
    mNavigator.trackOrderButtonClick("Double Confirm Cancel SF Pickup", false)

    mIsLoading.value = false
    handleCancelPickupOrderError(e)
}
