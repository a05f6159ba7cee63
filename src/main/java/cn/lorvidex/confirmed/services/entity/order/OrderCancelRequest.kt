/*
 * Cancel request where only the order id is required; reason and entry ids default to null.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

@Keep
data class OrderCancelRequest(
    val platformOrderId: String,// 订单号
    val cancelReasonCode: String? = null,// 原因编码
    val platformOrderEntryIds: List<String>? = null,
)
