/*
 * Serializable pair of a SKU title and media URL; decoding requires both fields.
 */
package cn.lorvidex.confirmed.kmm.data

import kotlinx.serialization.Serializable

@Serializable
data class KmmTempTradeOrderProduct(
    val skuTitle: String,
    val mediaUrl: String,
)
