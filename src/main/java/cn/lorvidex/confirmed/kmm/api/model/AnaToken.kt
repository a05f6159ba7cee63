/*
 * Wraps the token response under a JSON "data" key for decoding.
 */
package cn.lorvidex.confirmed.kmm.api.model

import kotlinx.serialization.Serializable

@Serializable
data class AnaToken (
    val data: AccessTokenAnA
    )
