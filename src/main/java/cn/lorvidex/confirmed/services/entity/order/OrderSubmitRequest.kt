/*
 * Holds only the settlement code for an order-submit request.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

@Keep
data class OrderSubmitRequest(
    val settlementCode: String
)
