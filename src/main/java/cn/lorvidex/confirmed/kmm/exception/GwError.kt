/*
 * Error payload for kotlinx.serialization; every field is nullable and defaults to null, so absent
 * keys still decode.
 */
package cn.lorvidex.confirmed.kmm.exception

import kotlinx.serialization.Serializable

@Serializable
data class GwError(
    val code: Int? = null,
    val detail: String? = null,
    val instance: String? = null,
    val requestTracingId: String? = null,
    val status: Int? = null,
    val title: String? = null,
    val type: String? = null
)
