/*
 * Models the reply to order creation: the created order and its prepayment parameters, both
 * Serializable and kept from shrinking.
 */
package cn.lorvidex.confirmed.app.core.entry.order

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OrderCreateResponse(
    val order: OrderInfo,
    val prepay: Prepayment
) : Serializable {
    @Keep
    data class Prepayment(
        val outTradeNo: String,
        val expiryTimeStamp: Long,
        val orderString: String?,
        val prepayId: String,
        val appId: String,
        val signType: String,
        val nonceStr: String,
        val timeStamp: Long,
        @SerializedName("package")
        val packages: String,
        val sign: String,
        val partnerId: String
    ) : Serializable
}
