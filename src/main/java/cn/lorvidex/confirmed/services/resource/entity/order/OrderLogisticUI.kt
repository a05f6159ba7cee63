/*
 * Holds an order's logistic provider, number and optional detail entries as a serializable value.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OrderLogisticUI(
    val logisticProvider: String,
    val logisticNumber: String,
    val logisticDetail: List<OrderLogisticDetailUI>?
) : Serializable
