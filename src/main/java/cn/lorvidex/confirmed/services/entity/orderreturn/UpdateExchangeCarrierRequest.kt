/*
 * Serializable payload for changing an exchange's carrier; an omitted pick-up flag defaults to 0
 * and the pick-up code to null.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateExchangeCarrierRequest(
    val carrierName: String,
    val expressNum: String,
    val platformExchangeCode: String,
    val isPickUpFlag: Int? = 0,
    val pickUpCode: String? = null
) : Serializable
