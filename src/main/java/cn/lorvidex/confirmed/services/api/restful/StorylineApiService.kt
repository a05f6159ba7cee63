/*
 * Declares the Retrofit endpoints for a storyline feature: invite-code unlocking, events and their
 * endorsers, conversation options and chat history, rewards and their redemption, and story
 * triggers. Each call is a suspend function with an absolute URL, so Retrofit ignores the client's
 * base URL. Results come back as raw Response objects, most wrapping ApiData. Callers therefore
 * check the HTTP status before reading the envelope, except for getEndorserChat and
 * triggerStoryline, which have no envelope. Five calls carry @AkamaiEnhance.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.storyline.EndorserChat
import cn.lorvidex.confirmed.services.entity.storyline.EndorserOptionReply
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.entity.storyline.PostRewardRequest
import cn.lorvidex.confirmed.services.entity.storyline.PostUnlockRequest
import cn.lorvidex.confirmed.services.entity.storyline.StorylineTriggerRequest

import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance

import retrofit2.Response

/**
 * Only postConversationOption sends the x-api-version:2 header. In getEndorserChat, a null cursor
 * is left out of the query by Retrofit, which asks for the newest page.
 */
interface StorylineApiService {

  /** 获取Storyline解锁信息 */
  @GET("https://app.example/api/storyline/external/invite-codes/unlock")
  suspend fun getUnlock(): Response<ApiData<Any?>>

  /** 获取Storyline活动阶段信息  */
  @GET("https://app.example/api/storyline/external/events")
  suspend fun getEvents(): Response<ApiData<List<Event>?>>

  /** 获取活动所有人物形象信息  */
  @AkamaiEnhance
  @GET("https://app.example/api/storyline/external/events/{id}/endorsers")
  suspend fun getEndorsers(@Path("id") id: String): Response<ApiData<List<Event.Endorser>?>>

  /**
   * The Kotlin parameter endorserId binds to the {id} segment, unlike getEndorsers, whose {id} is
   * an event id.
   */
  @AkamaiEnhance
  @GET("https://app.example/api/storyline/external/endorsers/{id}")
  suspend fun getEndorser(@Path("id") endorserId: String): Response<ApiData<Event.Endorser?>>

  // 提交对话选项
  @AkamaiEnhance
  @Headers("x-api-version:2")
  @POST("https://app.example/api/storyline/external/conversations/{id}")
  suspend fun postConversationOption(
    @Path("id") conversationId: String,
    @Body option: Map<String, String?>,
  ): Response<ApiData<EndorserOptionReply?>>

  // 获取对话记录
  @GET("https://app.example/api/storyline/external/conversations")
  suspend fun getEndorserChat(
    @Query("endorserId") endorserId: String,
    @Query("cursor") lastConversationId: String?,
  ): Response<EndorserChat>

  /**
   * A reward is looked up by its id together with the messageId query value, and both are
   * required.
   */
  @GET("https://app.example/api/storyline/external/rewards/{id}")
  suspend fun getReward(
    @Path("id") id: String,
    @Query("messageId") messageId: String,
  ): Response<ApiData<EndorserReward>>

  /**
   * The request body is a PostRewardRequest serialized by the converter, and the reply payload is
   * left untyped.
   */
  @AkamaiEnhance
  @POST("https://app.example/api/storyline/external/rewards/{id}/redeem")
  suspend fun postRewardRedeem(
    @Path("id") id: String,
    @Body body: PostRewardRequest,
  ): Response<ApiData<Any?>>

  /**
   * Uses the same URL as getUnlock but with POST, sending the code to unlock instead of reading
   * the unlock state.
   */
  @AkamaiEnhance
  @POST("https://app.example/api/storyline/external/invite-codes/unlock")
  suspend fun postUnlock(@Body body: PostUnlockRequest): Response<ApiData<Any?>>

  // 触发代言人的互动
  @POST("https://app.example/api/storyline/external/stories/trigger")
  suspend fun triggerStoryline(@Body triggerEvent: StorylineTriggerRequest): Response<Any?>

}
