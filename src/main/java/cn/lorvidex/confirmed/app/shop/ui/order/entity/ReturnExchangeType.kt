/*
 * Holds the string codes that tell a return from an exchange.
 */
package cn.lorvidex.confirmed.app.shop.ui.order.entity

object ReturnExchangeType {
    const val RETURN_TYPE = "return"

    const val EXCHANGE_TYPE = "exchange"
}
