/*
 * Result callback that ignores both the order list and the error when invoked.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

// 空回调对象（无需额外逻辑）
private object UnpaidOrdersNoOp : (List<EcpOrderInfo>?, Exception?) -> Unit {
    override fun invoke(orders: List<EcpOrderInfo>?, error: Exception?) {
        // 无操作
    }
}
