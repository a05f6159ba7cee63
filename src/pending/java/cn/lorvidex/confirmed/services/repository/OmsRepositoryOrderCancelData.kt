package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

/**
 * 订单取消
 */
internal suspend fun orderCancelData(
    info: EcpOrderInfo,
    onData: suspend (EcpOrderInfo) -> Unit
) {
    // Hands info unchanged to onData; callback exceptions reach the caller.
    onData(info)
}
