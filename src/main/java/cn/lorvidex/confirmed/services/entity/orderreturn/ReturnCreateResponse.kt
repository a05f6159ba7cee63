/*
 * Holds the reply to a return creation; its orderId property is filled from the JSON key
 * platformRefundCode.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep
data class ReturnCreateResponse(
    @SerializedName("platformRefundCode") val orderId: String
) : Serializable
