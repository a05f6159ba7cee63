/*
 * Handles a failed product info request only by clearing the loading flag.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

internal class ProductInfoErrorHandler(private val viewModel: PageScreenViewModel):suspend(Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.mIsLoading.postValue(false)
    }
}
