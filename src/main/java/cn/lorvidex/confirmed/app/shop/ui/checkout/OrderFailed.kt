/*
 * Clears the loading flag when loading an order fails.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

internal fun orderFailed(viewModel: CheckoutScreenViewModel, exception: Exception) {
    viewModel.mIsLoading.value = false
}
