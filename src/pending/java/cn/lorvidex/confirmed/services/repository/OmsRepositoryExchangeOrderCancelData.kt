package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo

/**
 * 换货单取消订单
 */
internal suspend fun exchangeOrderCancelData(
    info: EcpReturnOrderInfo,
    onData: suspend (EcpReturnOrderInfo) -> Unit
) {
    // Hands info unchanged to onData; callback exceptions reach the caller.
    onData(info)
}
