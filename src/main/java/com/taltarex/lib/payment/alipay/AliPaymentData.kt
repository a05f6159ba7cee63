/*
 * Alipay order data: an order string, the PaymentData payment mode, and an optional order union
 * id.
 */
package com.taltarex.lib.payment.alipay

import com.taltarex.lib.payment.PaymentData

data class AliPaymentData(
        val orderInfo: String,
        override val paymentMode: String,
        val orderUnionId: String?
) : PaymentData
