/*
 * Serializable holder whose content list of KmmECPOrder may be null, which is distinct from an
 * empty list.
 */
package cn.lorvidex.confirmed.kmm.data

import kotlinx.serialization.Serializable

@Serializable
data class ECPOrderResponse(
    val content: List<KmmECPOrder>?
)
