/*
 * Serializable error payload whose defaults describe a failed result, code "9999", when fields are
 * absent.
 */
package cn.lorvidex.confirmed.kmm.exception

import kotlinx.serialization.Serializable

@Serializable
data class EcpErrorData(
    val code: String = "9999",
    val failed: Boolean = true,
    val message: String? = null,
    val type: String? = null
)
