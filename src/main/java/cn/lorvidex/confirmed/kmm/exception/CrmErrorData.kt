/*
 * Error body holding only a message, which is null when the field is absent.
 */
package cn.lorvidex.confirmed.kmm.exception

import kotlinx.serialization.Serializable

@Serializable
data class CrmErrorData(
    val message: String? = null,
)
