/*
 * Clears the view model's loading flag, then passes the exception to its pickup-info error
 * handler.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

class PickupInfoErrorHandler(
    private val model: ExchangeDetailScreenViewModel
) {
    operator fun invoke(exception: Exception) {
        model.mIsLoading.value = false
        model.handleQueryPickupInfoError(exception)
    }
}
