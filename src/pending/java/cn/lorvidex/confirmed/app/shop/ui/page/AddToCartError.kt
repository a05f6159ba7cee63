/*
 * Handles a failed add-to-cart call by clearing the loading flag and turning the response error
 * code into a toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import cn.lorvidex.confirmed.app.shop.R

internal class AddToCartError(private val viewModel: PageScreenViewModel):suspend(Exception) -> Unit {
    override suspend fun invoke(e: Exception) {
        viewModel.mIsLoading.postValue(false)
        viewModel.getResponseErrorCode(e)?.run {
            // Only 30003 shows a toast; all other codes pass silently.
            when (second) {
                30003 -> viewModel.toast(R.string.error_puchase_limit)
                in listOf(30000, 30001, 30002, 30005, 30006, 30063) -> {
                }
                else -> {}
            }
        }
    }
}
