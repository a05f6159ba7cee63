/*
 * Carries an order's score with a nullable comment; surveyType defaults to Feedback.NPS.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackNps(
    val orderId: String,
    val score: String,
    val comment: String?,
    val surveyType: String = Feedback.NPS
)
