/*
 * Serializable like state of an item: its id, like count and whether it is liked.
 */
package cn.lorvidex.confirmed.app.core.entry.editorial

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ArticleLike(
    val id: String,
    val count: Int,
    val hasLiked: Boolean
) : Serializable
