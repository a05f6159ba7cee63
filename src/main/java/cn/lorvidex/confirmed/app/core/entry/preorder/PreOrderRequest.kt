/*
 * Bundles a hype ID, the order products, the delivery details and a captcha reply into one
 * pre-order request.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

import androidx.annotation.Keep

import cn.lorvidex.confirmed.app.core.entry.order.OrderCreateRequest

@Keep
class PreOrderRequest(
    val hype: HypeRequest,
    val products: List<OrderCreateRequest.Product>,
    val deliver: OrderCreateRequest.Deliver,
    val captcha: CaptchaResponse
) {
    data class HypeRequest(
        val id: String
    )
}
