/*
 * Implements SubscriptionApiManager by passing each argument unchanged to the matching
 * SubscriptionApiService call, wrapped in RequestUtils.request.
 */
package cn.lorvidex.confirmed.services.api.manager.subscription

import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.SubscriptionApiService
import cn.lorvidex.confirmed.services.entity.subscription.RequestSubscription
import cn.lorvidex.confirmed.services.entity.subscription.SubscriptionInfo
import retrofit2.Response

/**
 * The constructor receives the rest service and exposes it as a public property. The class holds
 * no other state.
 */
class SubscriptionApiManagerImpl(val rest: SubscriptionApiService) : SubscriptionApiManager {


    override suspend fun getSubscriptionResult(list: List<SubscriptionInfo>): Response<List<SubscriptionInfo>> = RequestUtils.request {
        rest.getSubscriptionResult(list)
    }


    override suspend fun noticeSubscribe(list: RequestSubscription): Response<Unit?> = RequestUtils.request {
        rest.noticeSubscribe(list)
    }

}
