/*
 * Same shape as the exchange request, but it is keyed by platformRefundCode instead of
 * platformExchangeCode.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateRefundCarrierRequest(
    val carrierName: String,
    val expressNum: String,
    val platformRefundCode: String,
    val isPickUpFlag: Int? = 0,
    val pickUpCode: String? = null
) : Serializable
