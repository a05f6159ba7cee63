/*
 * Models a push message whose title, body, deeplink and tracking block may each be null.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PushEntry(
    val title:String?,
    val body:String?,
    val deeplink:String?,
    val dataTracking:DataTracking?){

    /**
     * Gson fills these fields from the capitalised Adiutm_ keys given in SerializedName, not from
     * the property names.
     */
    data class DataTracking(
        @SerializedName("Adiutm_source") val adiutmSource:String,
        @SerializedName("Adiutm_medium") val adiutmMedium:String,
        @SerializedName("Adiutm_content") val adiutmContent:String,
        @SerializedName("Adiutm_campaign") val adiutmCampaign:String,
        @SerializedName("Adiutm_term") val adiutmTerm:String)
}
