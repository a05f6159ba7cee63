/*
 * Declares the two suspend subscription calls. Both return the raw Retrofit Response, so callers
 * check the status and body themselves.
 */
package cn.lorvidex.confirmed.services.api.manager.subscription

import cn.lorvidex.confirmed.services.entity.subscription.RequestSubscription
import cn.lorvidex.confirmed.services.entity.subscription.SubscriptionInfo
import retrofit2.Response

interface SubscriptionApiManager {

    suspend fun getSubscriptionResult(list: List<SubscriptionInfo>): Response<List<SubscriptionInfo>>

    suspend fun noticeSubscribe(list: RequestSubscription): Response<Unit?>

}
