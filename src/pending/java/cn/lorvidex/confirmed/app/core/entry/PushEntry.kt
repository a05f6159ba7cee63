/*
 * Carries a push message's title, body, deeplink and optional tracking fields.
 */
package cn.lorvidex.confirmed.app.core.entry

import d.l.e.w.SerializedName

data class PushEntry(
    val title: String?,
    val body: String?,
    val deeplink: String?,
    val dataTracking: DataTracking?
) {

    /**
     * All five fields are non-null and map to keys spelled exactly as each SerializedName
     * annotation gives them.
     */
    data class DataTracking(
        @SerializedName("Adiutm_source")
        val adiutmSource: String,
        @SerializedName("Adiutm_medium")
        val adiutmMedium: String,
        @SerializedName("Adiutm_content")
        val adiutmContent: String,
        @SerializedName("Adiutm_campaign")
        val adiutmCampaign: String,
        @SerializedName("Adiutm_term")
        val adiutmTerm: String,
    )
}
