/*
 * Holds one detail under a return reason; its title and code are read from the JSON keys
 * reasonDetailMeaning and reasonDetailCode.
 */
package cn.lorvidex.confirmed.services.entity.orderreturn

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Keep

class ReturnReasonDetailData(
    @SerializedName("reasonDetailMeaning") val title: String,
    @SerializedName("reasonDetailCode") val code: String
): Serializable
