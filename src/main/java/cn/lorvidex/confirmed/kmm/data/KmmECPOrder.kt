/*
 * Serializable order whose two fields are non-null with no defaults, so kotlinx decoding fails
 * when either is absent; the creation time stays an unparsed String.
 */
package cn.lorvidex.confirmed.kmm.data

import kotlinx.serialization.Serializable

@Serializable
data class KmmECPOrder(
    val orderEntries: List<KmmTempTradeOrderProduct>,
    val platformCreatedTime: String
)
