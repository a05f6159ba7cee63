/*
 * Gson model of a lookup result, with existed and firstLogin flags and an integer matched value.
 */
package cn.lorvidex.confirmed.services.entity.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class LookUpInfo(
    @SerializedName("existed")
    val existed: Boolean,
    @SerializedName("firstLogin")
    val firstLogin: Boolean,
    @SerializedName("matched")
    val matched: Int
)
