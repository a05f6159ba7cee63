/*
 * Wraps a payment type string as the only field of a prepay request.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

data class PrepayRequest(
    val paymentType: String
)
