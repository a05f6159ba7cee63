/*
 * Holds an error payload read with kotlinx.serialization; every field has a default, so absent
 * keys still decode, with code becoming -1.
 */
package cn.lorvidex.confirmed.kmm.exception

import kotlinx.serialization.Serializable

@Serializable
data class HypeErrorData(
    val code: Int = -1,
    val detail: String? = null,
    val message: String? = null,
    val name: String? = null,
    val transactionId: String? = null
)
