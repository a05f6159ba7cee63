/*
 * Builds a success handler that runs the optional finish callback, then posts the received count
 * paired with false.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

typealias SelectedProductNumSuccess = suspend (pageModules: Int) -> Unit
fun SelectedProductNumSuccess(onFinish:(() -> Unit)?,viewModel:PageScreenViewModel):SelectedProductNumSuccess{
    return {
        onFinish?.invoke()
        viewModel.selectedProductNum.postValue(it to false)
    }
}
