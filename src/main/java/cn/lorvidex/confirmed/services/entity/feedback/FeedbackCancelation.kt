/*
 * Carries an order's cancel survey answer; surveyType defaults to Feedback.CANCEL.
 */
package cn.lorvidex.confirmed.services.entity.feedback

import androidx.annotation.Keep

@Keep
data class FeedbackCancelation(
    val orderId: String,
    val choice: String,
    val comment: String,
    val surveyType: String = Feedback.CANCEL
)
