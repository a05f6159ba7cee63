/*
 * Constant values for order states, with their labels in the trailing comments, and for the
 * on-sale and upcoming product lists.
 */
package cn.lorvidex.confirmed.services.api

object ApiConst {
    const val ORDER_STATE_UNPAID = "TO_BE_PAY" // 待付款
    const val ORDER_STATE_UNSHIPPED = "TO_BE_DELIVERED" // 待发货
    const val ORDER_STATE_SHIPPED = "TO_BE_RECEIVED" // 待收货
    const val ORDER_STATE_ALL = "" // 全部
    const val ORDER_STATE_EXCHANGE = "EXCHANGE" //换货
    const val ORDER_STATE_RETURN = "RETURN" //退款/退货

    const val PLP_ON_SALE = "onsale"
    const val PLP_UPCOMING = "upcoming"
}
