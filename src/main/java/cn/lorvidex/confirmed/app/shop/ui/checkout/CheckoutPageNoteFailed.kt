/*
 * Handles a failed page note load by ending loading, reporting the exception, clearing the saved
 * and shown note, then calling back.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

internal fun checkoutPageNoteFailed(
    viewModel: CheckoutScreenViewModel,
    exception: Exception,
    callback: () -> Unit,
) {
    viewModel.mIsLoading.value = false
    viewModel.e(exception)
    viewModel.localRepository.saveCheckoutPageNote(null)
    viewModel.checkoutPageNote.value = null
    callback.invoke()
}
