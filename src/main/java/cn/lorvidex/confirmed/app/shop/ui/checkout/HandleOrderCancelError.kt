/*
 * Handles a failed order cancel by clearing loading and showing a toast, then reporting false to
 * the caller.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R

internal suspend fun CheckoutScreenViewModel.handleOrderCancelError(
        e: Exception,
        cb: (Boolean) -> Unit
) {
    mIsLoading.value= false
    // With no readable error code, the elvis branch shows the generic cancel-failure message.
    getResponseErrorCode(e)?.first?.let { code ->
        when (code) {
            // 1215: the order is still being processed
            1215 -> toast(R.string.error_order_is_dealing)
            else -> toast(R.string.order_detail_cancel_fail)
        }
    }?:toast(R.string.order_detail_cancel_fail)
    cb.invoke(false)
}
