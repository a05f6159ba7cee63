/*
 * Serializable holder of one Int wishlist value, marked @Keep against shrinking.
 */
package cn.lorvidex.confirmed.services.entity.editorial

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ArticleLike(
    val isInArticleWishlist: Int
) : Serializable
