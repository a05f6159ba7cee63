/*
 * Serializable note text tied to an article ID; decoding requires both fields.
 */
package cn.lorvidex.confirmed.kmm.data

import kotlinx.serialization.Serializable

@Serializable
data class Note(
    val note: String,
    val articleId: String,
)
