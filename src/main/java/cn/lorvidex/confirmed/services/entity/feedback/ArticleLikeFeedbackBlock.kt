/*
 * Holds one layout block's id, option style and nullable option text.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class ArticleLikeFeedbackBlock(
    val layoutBlockId: String,
    val optionStyle: String,
    val optionText: String?
)
