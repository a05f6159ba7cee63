/*
 * Logs a failed exchange cancel, clears loading and re-enables the cancel action so it can be
 * retried.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.app.shop.R

suspend fun ExchangeDetailScreenViewModel.exchangeOrderCancelFailed(e: Exception) {
    e.printStackTrace()
    mIsLoading.value = false
    cancelExchangeEnable.value = true

    // Codes 40120 and 40122 get their own message; any other code, or none, gets the generic one.
    when (getResponseErrorCode(e)?.second) {
        40120, 40122 -> toast(R.string.error_order_is_dealing) // 订单正在处理中
        else -> toast(R.string.order_detail_cancel_fail)
    }
}
