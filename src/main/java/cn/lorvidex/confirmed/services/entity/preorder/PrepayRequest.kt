/*
 * Carries the payment type as a single required, non-null string.
 */
package cn.lorvidex.confirmed.services.entity.preorder

data class PrepayRequest(
    val paymentType: String
)
