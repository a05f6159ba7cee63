/*
 * Carries the data for creating an exchange: order id, customer reason and comments, uploaded
 * assets reusing the return request's asset type, an optional delivery and the products to
 * exchange, with nested types also Serializable.
 */
package cn.lorvidex.confirmed.services.entity.exchange

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateRequest
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.io.Serializable

/**
 *
 * @Describe 换货请求
 */
@Keep
data class ExchangeCreateRequest(
    /**订单id*/
    val orderId: String,
    /**	换货原因*/
    val customerReason: String,
    /**	评论*/
    val customerComments: String,
    /**	上传附件的路径列表*/
    val customerUploadedAssets: List<ReturnCreateRequest.UploadedAssets>,
    val deliver: Deliver?,
    val products: List<ExchangeProduct>,

    ) : Serializable {
    /**
     * Each product line pairs an id with a quantity; its inventory may be null.
     */
    @Keep
    data class ExchangeProduct(
        val id: String,
        val quantity: Long,
        val inventory: ProductInfo.Inventory?
    ) : Serializable

    /**
     * Holds only a nullable address id, and the request's deliver field itself may be null too.
     */
    @Keep
    data class Deliver(
        val addressId: String?,
    ) : Serializable
}
