/*
 * onError handler that passes the exception to onResult with a null order list, reusing the
 * success callback.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

/**
 * onError 回调处理
 */
private class UnpaidOrdersErrorHandler(
    private val onResult: (List<EcpOrderInfo>?, Exception?) -> Unit
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        onResult(null, e)
    }
}
