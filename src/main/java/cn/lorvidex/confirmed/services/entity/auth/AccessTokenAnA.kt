/*
 * Gson model of a token response that maps snake_case and hyphenated JSON keys onto Kotlin
 * properties. Only the access and refresh tokens are declared non-nullable.
 */
package cn.lorvidex.confirmed.services.entity.auth

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class AccessTokenAnA(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Int?,
    @SerializedName("not-before-policy") val notBeforePolicy: Int?,
    @SerializedName("refresh_expires_in") val refreshExpiresIn: Int?,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("scope") val scope: String?,
    @SerializedName("session_state") val sessionState: String?,
    @SerializedName("token_type") val tokenType: String?,
    /**
     * 是否是新用户
     */
    @SerializedName("isNewUser")
    val isNewUser: Boolean?
)
