/*
 * Describes an article to add a like for; all seven fields are mutable, nullable and default to
 * null.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class ArticleLikeAddRequest(
    var articleCode: String? = null,
    var articleUrl: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var imageUrl: String? = null,
    var label: String? = null,
    var videoUrl: String? = null
) {
}
