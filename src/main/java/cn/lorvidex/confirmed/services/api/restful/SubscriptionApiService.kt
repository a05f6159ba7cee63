/*
 * Declares two absolute-URL POST calls to a membership host: one reads subscription status, and
 * one subscribes the user to notices.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.POST

import cn.lorvidex.confirmed.services.entity.subscription.RequestSubscription
import cn.lorvidex.confirmed.services.entity.subscription.SubscriptionInfo

import kotlin.Unit

import retrofit2.Response

/**
 * getSubscriptionResult sends a list of SubscriptionInfo and receives a list back. noticeSubscribe
 * declares Unit?, so callers read only the status.
 */
interface SubscriptionApiService {
  /**
   * 查询用户订阅状态
   */
  @POST("https://member.example/o2vip/v1/pub/subscription/getSubscriptionResult")
  suspend fun getSubscriptionResult(@Body body: List<SubscriptionInfo>): Response<List<SubscriptionInfo>>

  /**
   * 订阅用户
   */
  @POST("https://member.example/o2vip/v2/pub/customer/notice-subscribe")
  suspend fun noticeSubscribe(@Body body: RequestSubscription): Response<Unit?>
}
