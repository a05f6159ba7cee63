/*
 * Pairs an article code with a list of per-block text entries.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class ArticleTextFeedback(
    val articleCode: String,
    val layoutBlockInfo: List<ArticleTextFeedbackBlock>
)
