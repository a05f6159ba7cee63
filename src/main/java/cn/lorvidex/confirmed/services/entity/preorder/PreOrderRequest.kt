/*
 * Carries what is sent to create a preorder: the products, a delivery address, and an optional
 * hype reference, captcha result and golden ticket id.
 */
package cn.lorvidex.confirmed.services.entity.preorder

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest

@Keep
class PreOrderRequest(
    val hype: HypeRequest? = null,
    val products: List<OrderCreateRequest.Product>,
    val deliver: Deliver,
    val captcha: CaptchaResponse? = null,
    val goldenTicketId: String? = null
) {
    /**
     * Address holding both the ids and the names of province, city and area; the update and get
     * types reuse it.
     */
    @Keep
    data class Deliver (
        val recipientName: String,
        val recipientPhone: String,
        val provinceId: String,
        val cityId: String,
        val areaId: String,
        val provinceName: String,
        val cityName: String,
        val areaName: String,
        val detail: String
    )

    data class HypeRequest (
        val id: String
    )
}
