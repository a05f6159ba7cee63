/*
 * Describes one gallery image by URL, width and height, each optional.
 */
package cn.lorvidex.confirmed.kmm.get.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding accepts entries that omit any key.
 */
@Serializable
data class EventMetaGallery(
    val url: String? = null,
    val width: Int? = null,
    val height: Int? = null
)
