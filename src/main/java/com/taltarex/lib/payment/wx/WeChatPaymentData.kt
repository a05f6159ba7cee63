/*
 * Holds the PayReq fields WeChatPay.pay needs, the PaymentData payment mode and an optional order
 * union id.
 */
package com.taltarex.lib.payment.wx

import com.taltarex.lib.payment.PaymentData

data class WeChatPaymentData(
        val partnerId: String,
        val prepayId: String,
        val nonceStr: String,
        val timeStamp: String,
        val sign: String,
        override val paymentMode: String,
        val orderUnionId: String?) : PaymentData
