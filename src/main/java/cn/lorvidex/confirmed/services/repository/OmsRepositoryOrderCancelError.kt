/*
 * Forwards the caught exception unchanged to the caller's suspending error callback.
 */
package cn.lorvidex.confirmed.services.repository

/**
 * 订单取消
 */
internal suspend fun orderCancelError(
    e: Exception,
    onError: suspend (Exception) -> Unit
) {
    onError(e)
}
