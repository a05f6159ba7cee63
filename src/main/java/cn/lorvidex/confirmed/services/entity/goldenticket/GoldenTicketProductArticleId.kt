/*
 * Wraps one article id; @Keep stops shrinking from removing or renaming it.
 */
package cn.lorvidex.confirmed.services.entity.goldenticket

import androidx.annotation.Keep

@Keep
data class GoldenTicketProductArticleId(val articleId: String)
