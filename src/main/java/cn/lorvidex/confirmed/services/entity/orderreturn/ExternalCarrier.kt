/*
 * Carrier code and name, mapped to the externalCarrier-prefixed JSON keys.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import com.google.gson.annotations.SerializedName

data class ExternalCarrier(
    @SerializedName("externalCarrierCode")
    val code: String,
    @SerializedName("externalCarrierName")
    val name: String
)
