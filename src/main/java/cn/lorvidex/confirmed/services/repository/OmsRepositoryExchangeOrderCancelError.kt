/*
 * Passes the given exception straight to the caller's suspending error callback.
 */
package cn.lorvidex.confirmed.services.repository

/**
 * 换货单取消订单
 */
internal suspend fun exchangeOrderCancelError(
    e: Exception,
    onError: suspend (Exception) -> Unit
) {
    onError(e)
}
