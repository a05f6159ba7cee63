/*
 * Carries the after-sale state of an order or product: the refund order code, whether it is a
 * return or an exchange, and the matching mapped state.
 */
package cn.lorvidex.confirmed.services.resource.entity.order

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import java.io.Serializable

@Keep
data class OrderStatusUI(
    val afterSaleOrderId:String,
    val isReturn: Boolean,
    val isExchange: Boolean,
    val returnState: ReturnOrderState?,
    val exchangeState: ExchangeOrderState?,
):Serializable
