/*
 * Holds an order's platform code and its paid flag as an integer.
 */
package cn.lorvidex.confirmed.services.entity.order

data class EcpOrderStatusResponse(
        val platformOrderCode: String,
        val paidFlag: Int,
)
