/*
 * Holds one layout block's id and its non-null feedback text.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class ArticleTextFeedbackBlock(
    val layoutBlockId: String,
    val feedbackText: String
)
