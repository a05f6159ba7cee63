/*
 * Identifies by code alone the article whose like is removed.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class ArticleLikeRemoveRequest(
    var articleCode: String? = null
) {
}
