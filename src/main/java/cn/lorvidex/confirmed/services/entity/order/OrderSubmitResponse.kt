/*
 * Result of submitting an order, with the platform and merchant order numbers, the paid amount and
 * the creation time as a string.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderSubmitResponse(
    val platformOrderId: String,
    val paidAmount: Double,
    val merchantOrderNum: String,
    val orderCreationTime: String
) : Serializable
