/*
 * Carries a choice and comment with no order key; surveyType defaults to Feedback.PLP.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackPlp(
    val choice: String,
    val comment: String,
    val surveyType: String = Feedback.PLP
)
