/*
 * Wraps a single OrderInfo and is Serializable.
 */
package cn.lorvidex.confirmed.app.core.entry.orderreturn

import cn.lorvidex.confirmed.app.core.entry.order.OrderInfo
import java.io.Serializable

data class ReturnCreateResponse(val order: OrderInfo) : Serializable
