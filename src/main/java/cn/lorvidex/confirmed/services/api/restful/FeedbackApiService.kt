/*
 * Declares Retrofit suspend endpoints for surveys (validity, show state, submissions, answers and
 * time records) and for article feedback, each with an absolute URL so the client's base URL does
 * not apply. Each call returns a Retrofit Response, so HTTP error statuses reach the caller as a
 * response to check with isSuccessful rather than as an exception. Several methods post to one
 * surveys path and differ only in body type, and the device-id header defaults to a value read
 * lazily from local storage.
 */
package cn.lorvidex.confirmed.services.api.restful

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface FeedbackApiService {
    /**
     * The survey kind is an untyped string sent as the surveyType query value, the same form
     * npsShowState uses.
     */
    @GET("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys/valid")
    suspend fun feedbackState(@Query("surveyType") type: String): Response<FeedbackState>

    /**
     * Omitting deviceId sends the cached companion value in the device-id header.
     */
    @GET("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys/show")
    suspend fun npsShowState(@Query("surveyType") type: String, @Header("x-client-device-id") deviceId: String = DEVICE_ID): Response<NpsShowState>

    /**
     * feedbackPlp, feedbackNps, feedbackHype and feedbackCancellation share this path and HTTP
     * method; only the serialized body type differs among them.
     */
    @POST("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys")
    suspend fun feedbackPlp(@Body body: FeedbackPlp): Response<Any>

    @POST("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys")
    suspend fun feedbackNps(@Body body: FeedbackNps): Response<Any>

    /**
     * A null authorization leaves the Authorization header out, because Retrofit skips null header
     * values.
     */
    @PUT("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys/submit-answer")
    suspend fun submitAnswer(
        @Body request: FeedbackSubmitRequest,
        @Header("x-client-device-id") deviceId: String = DEVICE_ID,
        @Header("Authorization") authorization: String? = null
    ): Response<Any>

    @PUT("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys/time-record")
    suspend fun npsTimeRecord(
        @Body request: NpsTimeRecordRequest,
        @Header("x-client-device-id") deviceId: String = DEVICE_ID
    ): Response<Any>

    @POST("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys")
    suspend fun feedbackHype(@Body body: FeedbackHype): Response<Any>

    @POST("https://ecp-public.api.shop.example/o2vip/v1/pub/0/surveys")
    suspend fun feedbackCancellation(@Body body: FeedbackCancelation): Response<Any>

    @POST("https://ecp-public.api.shop.example/o2wl/v1/favorite/article/text/feedback")
    suspend fun postArticleTextFeedback(@Body body: ArticleTextFeedback): Response<Any>

    @POST("https://ecp-public.api.shop.example/o2wl/v1/favorite/article/like/feedback")
    suspend fun postArticleLikeFeedback(@Body body: ArticleLikeFeedback): Response<Any>

    /**
     * Same path as postArticleLikeFeedback, read with GET and filtered by article code.
     */
    @GET("https://ecp-public.api.shop.example/o2wl/v1/favorite/article/like/feedback")
    suspend fun getArticleLikeFeedback(@Query("articleCode") articleCode: String): Response<List<ArticleLikeFeedbackBlock>>

    /**
     * Kotlin's lazy reads AppSpManager once, thread-safely, and keeps that value, so a device id
     * changed in storage later is not picked up by the default headers.
     */
    companion object {
        // 默认的设备 ID 请求头，首次使用时读取
        val DEVICE_ID: String by lazy { AppSpManager.instance.deviceId }
    }
}
