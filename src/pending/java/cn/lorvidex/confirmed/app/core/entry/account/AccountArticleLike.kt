/*
 * Pairs an id with a nullable, mutable list of ArticleLikeRequest entries; both default to null.
 */
package cn.lorvidex.confirmed.app.core.entry.account

import androidx.annotation.Keep

import cn.lorvidex.confirmed.app.core.entry.editorial.ArticleLikeRequest

@Keep
data class AccountArticleLike(var id: String? = null, var collection: MutableList<ArticleLikeRequest>? = null)
