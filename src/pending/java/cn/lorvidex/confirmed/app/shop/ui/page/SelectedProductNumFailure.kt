/*
 * Builds a failure handler that runs the optional finish callback, then posts a count of 0 paired
 * with false.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

typealias SelectedProductNumFailure = suspend (e: Exception) -> Unit
fun SelectedProductNumFailure(onFinish:(() -> Unit)?,viewModel:PageScreenViewModel):SelectedProductNumFailure{
    return {
        onFinish?.invoke()
        viewModel.selectedProductNum.postValue(0 to false)
    }
}
