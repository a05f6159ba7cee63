/*
 * Carries a survey answer keyed by hypeId; surveyType defaults to Feedback.HYPE.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackHype(
    val hypeId: String,
    val choice: String,
    val comment: String,
    val surveyType: String = Feedback.HYPE
)
