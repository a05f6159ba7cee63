/*
 * Declares the suspend feedback and survey operations. Two calls read state by a type string:
 * feedbackState returns FeedbackState and npsShowState returns NpsShowState. Every submitting call
 * returns Response<Any>, so callers learn the outcome only from the status. Article feedback has
 * its own calls: a like vote, a text comment, and a read of like feedback keyed by article code.
 */
package cn.lorvidex.confirmed.services.api.manager.feedback

import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedback
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedbackBlock
import cn.lorvidex.confirmed.services.entity.feedback.ArticleTextFeedback
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackCancelation
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackHype
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackNps
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackPlp
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackState
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.NpsShowState
import cn.lorvidex.confirmed.services.entity.feedback.NpsTimeRecordRequest
import retrofit2.Response

interface FeedbackApiManager {
    suspend fun feedbackState(
        type: String
    ): Response<FeedbackState>

    suspend fun feedbackSubmitAnswer(
        request: FeedbackSubmitRequest
    ): Response<Any>

    suspend fun npsShowState(
        type: String
    ): Response<NpsShowState>

    /**
     * Records NPS timing through its own request type, separate from submitting the NPS answer
     * with feedbackNps.
     */
    suspend fun npsTimeRecord(
        request: NpsTimeRecordRequest
    ): Response<Any>

    suspend fun feedbackNps(
        request: FeedbackNps
    ): Response<Any>

    suspend fun feedbackHype(
        request: FeedbackHype
    ): Response<Any>

    suspend fun feedbackPlp(
        request: FeedbackPlp
    ): Response<Any>

    suspend fun feedbackCancellation(
        request: FeedbackCancelation
    ): Response<Any>

    suspend fun postArticleLikeFeedback(
        request: ArticleLikeFeedback
    ): Response<Any>

    /**
     * Returns a bare list rather than an ApiData or page wrapper, so an empty list is a possible
     * body.
     */
    suspend fun getArticleLikeFeedback(
        articleCode: String
    ): Response<List<ArticleLikeFeedbackBlock>>

    suspend fun postArticleTextFeedback(
        request: ArticleTextFeedback
    ): Response<Any>
}
