package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.subscription.RequestSubscription
import cn.lorvidex.confirmed.services.entity.subscription.SubscriptionInfo

class SubscriptionRepository : BaseRepository() {

    companion object {
        const val SUBSCRIPTION_KEY_SKU = "skuId"
        const val SUBSCRIPTION_TYPE_ARRIVAL_NOTICE = "arrivalNotice"
    }

    /**
     * 获取订阅结果
     */
    suspend fun getSubscriptionResult(
        list: List<SubscriptionInfo>,
        onData: suspend (List<SubscriptionInfo>) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) = try {
        val response = processWithAuth { mApi.getSubscriptionResult(list) }
        if (!response.isSuccessful) {
            onError(ResponseException(response))
        } else {
            // A successful response with a null body goes to onError. onData returns Unit, so the
            // elvis branch runs only when the body is null.
            response.body()?.let { data -> onData(data) } ?: onError(ResponseException(response))
        }
    } catch (e: Exception) {
        // Exceptions thrown by onData or onError inside the try also end up here.
        onError(e)
    }

    /**
     * 提交订阅请求
     */
    suspend fun noticeSubscribe(
        list: RequestSubscription,
        onData: suspend () -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) = try {
        val response = processWithAuth { mApi.noticeSubscribe(list) }
        if (!response.isSuccessful) {
            onError(ResponseException(response))
        } else {
            // The body's content is ignored. Only whether it is present decides between onData and
            // onError.
            response.body()?.let { onData() } ?: onError(ResponseException(response))
        }
    } catch (e: Exception) {
        onError(e)
    }
}
