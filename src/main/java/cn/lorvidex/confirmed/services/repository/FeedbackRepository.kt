/*
 * Wraps the feedback endpoints of the inherited mApi in suspend functions that report through
 * onData or onError callbacks instead of return values. Most methods pass the API call and their
 * callbacks to the inherited process helper. The cancellation, hype, NPS-submit and PLP methods
 * take the raw response and check isSuccessful themselves, turning a failed response into a
 * ResponseException. Two methods load survey configuration JSON from a static URL through get and
 * parse it with Gson on Dispatchers.IO. No state is kept apart from the fixed CES_TYPES list.
 */
package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedback
import cn.lorvidex.confirmed.services.entity.feedback.ArticleLikeFeedbackBlock
import cn.lorvidex.confirmed.services.entity.feedback.ArticleTextFeedback
import cn.lorvidex.confirmed.services.entity.feedback.Feedback
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackCancelation
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackHype
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackNps
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackPlp
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackState
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSubmitRequest
import cn.lorvidex.confirmed.services.entity.feedback.FeedbackSurvey
import cn.lorvidex.confirmed.services.entity.feedback.NpsShowState
import cn.lorvidex.confirmed.services.entity.feedback.NpsTimeRecordRequest

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackRepository : BaseRepository() {

    companion object {
        /**
         * feedbackCes only fetches a configuration for these names.
         */
        val CES_TYPES = listOf("order", "cs", "exchange", "hypeSurprise")
    }

    /**
     * type defaults to "NPS", and the parsed NpsShowState is passed on to onData unchanged.
     */
    suspend fun npsShowState(type: String = "NPS", onData: (data: NpsShowState) -> Unit, onError: suspend (exception: Exception) -> Unit) {
        process({
            mApi.npsShowState(type)
        }, {
            onData(it)
        }, onError)
    }

    suspend fun npsTimeRecord(request: NpsTimeRecordRequest = NpsTimeRecordRequest.NPS, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        process({
            mApi.npsTimeRecord(request)
        }, {
            onData()
        }, onError)
    }

    @VisibleForTesting
    suspend fun feedbackCancelation(request: FeedbackCancelation, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        // A non-successful response is wrapped in a ResponseException for onError, and anything
        // thrown inside the try, including from onData, also goes to onError.
        try {
            val response = processWithAuth { mApi.feedbackCancellation(request) }
            if (response.isSuccessful)
                onData() else
                onError(ResponseException(response))
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun feedbackCes(type: String, onData: (data: FeedbackSurvey) -> Unit, onError: (exception: Exception) -> Unit) {
        // Any other type, e.g. "survey", returns without calling either callback, so the caller
        // receives no signal at all.
        if (!CES_TYPES.contains(type)) return
        // type becomes the file name, so "cs" loads .../CES/zh_CN/0/cs.json.
        this.get("https://static.shop.example/f04/page_conf/CFM/CES/zh_CN/0/$type.json", onData = {
            try {
                // Parsing runs on Dispatchers.IO, and a Gson failure on a malformed body is caught
                // and passed to onError instead of escaping from get.
                onData(withContext(Dispatchers.IO) { return@withContext Gson().fromJson<FeedbackSurvey>(it, FeedbackSurvey::class.java) })
            } catch (e: Exception) {
                onError(e)
            }
        }, onError = onError)
    }

    @VisibleForTesting
    suspend fun feedbackHype(request: FeedbackHype, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        try {
            // Same flow as feedbackCancelation: processWithAuth wraps the call, and the success
            // check and error wrapping are done here.
            val response = processWithAuth { mApi.feedbackHype(request) }
            if (response.isSuccessful)
                onData() else
                onError(ResponseException(response))
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun feedbackNps(request: FeedbackNps, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        try {
            // Same flow as feedbackCancelation, sending the FeedbackNps answer through
            // processWithAuth.
            val response = processWithAuth { mApi.feedbackNps(request) }
            if (response.isSuccessful)
                onData() else
                onError(ResponseException(response))
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun feedbackPlp(request: FeedbackPlp, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        try {
            // Uses process rather than processWithAuth, but the success check and error wrapping
            // match the other direct-response methods.
            val response = process { mApi.feedbackPlp(request) }
            if (response.isSuccessful)
                onData() else
                onError(ResponseException(response))
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun feedbackState(type: String, onData: (feedbackState: FeedbackState) -> Unit, onError: suspend (error: Exception) -> Unit) {
        // Unlike feedbackCes, an unsupported type is reported to onError, and the request is never
        // sent.
        if (!Feedback.TYPES.contains(type)) {
            onError(Exception("feedback type not supported!"))
            return
        }
        process({
            mApi.feedbackState(type)
        }, {
            onData(it)
        }, onError)
    }

    suspend fun feedbackSubmitAnswer(request: FeedbackSubmitRequest, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        process({
            mApi.feedbackSubmitAnswer(request)
        }, {
            onData()
        }, onError)
    }

    /**
     * There is no onError parameter, so any failure reaches onData as an empty list, and callers
     * cannot tell an error apart from an article with no feedback blocks.
     */
    suspend fun getArticleLikeFeedback(articleCode: String, onData: (data: List<ArticleLikeFeedbackBlock>) -> Unit) {
        process({
            mApi.getArticleLikeFeedback(articleCode)
        }, {
            onData(it)
        }, {
            onData((listOf()))
        }
        )
    }

    /**
     * The callback here is named onSuccess, but it is wired to process in the same way as onData
     * elsewhere.
     */
    suspend fun postArticleLikeFeedback(request: ArticleLikeFeedback, onSuccess: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        process({
            mApi.postArticleLikeFeedback(request)
        }, {
            onSuccess()
        }, onError)
    }

    suspend fun postArticleTextFeedback(request: ArticleTextFeedback, onData: () -> Unit, onError: suspend (exception: Exception) -> Unit) {
        process({
            mApi.postArticleTextFeedback(request)
        }, {
            onData()
        }, onError)
    }

    /**
     * Overload of feedbackNps with no request: it loads the NPS survey from a fixed profile.json
     * and parses it the same way as feedbackCes.
     */
    suspend fun feedbackNps(onData: (data: FeedbackSurvey) -> Unit, onError: (exception: Exception) -> Unit) {
        this.get("https://static.shop.example/f04/page_conf/CFM/NPS/zh_CN/0/profile.json", onData = {
            try {
                onData(withContext(Dispatchers.IO) { return@withContext Gson().fromJson<FeedbackSurvey>(it, FeedbackSurvey::class.java) })
            } catch (e: Exception) {
                onError(e)
            }
        }, onError = onError)
    }
}
