package com.taltarex.lib.payment

/**
 * What a payment needs; paymentMode "1" pays through the payment app's mini program, any other
 * value pays natively.
 */
interface PaymentData {
    val paymentMode: String
}
