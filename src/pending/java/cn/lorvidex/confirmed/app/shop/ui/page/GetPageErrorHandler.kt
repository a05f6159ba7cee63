/*
 * Ends a failed page load by clearing the loading flag, then reports the exception as a general
 * error.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

internal class GetPageErrorHandler(private val viewModel: PageScreenViewModel):suspend(Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.mIsLoading.value = false
        viewModel.setGeneralError(e)
    }
}
