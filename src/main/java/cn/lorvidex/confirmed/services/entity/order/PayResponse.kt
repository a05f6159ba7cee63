/*
 * Reply to a payment request, kept Serializable so it can be passed around whole; only
 * platformOrderId and merchantOrderNum are non-null, and every other field may be null.
 */
package cn.lorvidex.confirmed.services.entity.order

import java.io.Serializable

data class PayResponse(
    val platformOrderId: String,
    val merchantOrderNum: String,
    val sign: String?,
    val signType: String?,
    val prepayId: String?,
    val nonceStr: String?,
    val tradeType: String?,
    val appId: String?,
    val mchId: String?,
    val timestamp: String?,
    val partnerId: String?,
    val code: String?,
    val paymentMode: PaymentMode?,
    val orderUnionId: String?,
    val paymentWay: String?
) : Serializable
