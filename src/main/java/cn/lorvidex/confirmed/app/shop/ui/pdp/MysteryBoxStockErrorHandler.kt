/*
 * On a mystery box stock failure, ends loading, sets stockState to -1 and still runs onResult.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

internal fun ProductDetailScreenViewModel.onMysteryBoxStockError(onResult: () -> Unit) {
    mIsLoading.value = false
    stockState = -1
    onResult()
}
