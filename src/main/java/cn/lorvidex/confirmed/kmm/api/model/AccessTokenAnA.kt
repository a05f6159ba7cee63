/*
 * Models a token response decoded with kotlinx.serialization, mapping snake_case and hyphenated
 * JSON keys onto properties; both tokens are required, other fields may be null.
 */
package cn.lorvidex.confirmed.kmm.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class AccessTokenAnA(

    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("expires_in")
    val expiresIn: Int?,
    @SerialName("not-before-policy")
    val notBeforePolicy: Int?,
    @SerialName("refresh_expires_in")
    val refreshExpiresIn: Int?,
    val scope: String?,
    @SerialName("session_state")
    val sessionState: String?,
    @SerialName("token_type")
    val tokenType: String?,
    @Transient
    val isNewUser: Boolean? = false
)
