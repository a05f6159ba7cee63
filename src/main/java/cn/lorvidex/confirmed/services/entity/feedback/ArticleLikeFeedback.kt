/*
 * Pairs an article code with a list of per-block like entries.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class ArticleLikeFeedback(
    val articleCode: String,
    val layoutBlockInfo: List<ArticleLikeFeedbackBlock>
)
