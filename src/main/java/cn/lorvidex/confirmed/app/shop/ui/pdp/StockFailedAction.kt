/*
 * On a stock load failure, ends loading and sets the failure stock state, then runs the result
 * callback so it sees that state.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

class StockFailedAction(
    private val viewModel: ProductDetailScreenViewModel,
    private val onResult: () -> Unit
) : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        viewModel.mIsLoading.value = false
        // -1: stock could not be loaded
        viewModel.stockState = -1
        onResult.invoke()
    }
}
