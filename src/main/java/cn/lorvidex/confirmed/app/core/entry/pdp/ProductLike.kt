/*
 * Serializable like state of a product: id, like count, liked flag.
 */
package cn.lorvidex.confirmed.app.core.entry.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductLike(
    val id: String,
    val count: Int,
    val hasLiked: Boolean
) : Serializable
