/*
 * Forwards each push registration call to the injected NotificationApiService through
 * RequestUtils.request, and returns the resulting Response.
 */
package cn.lorvidex.confirmed.services.api.manager.notification

import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.NotificationApiService
import cn.lorvidex.confirmed.services.entity.device.PushRegisterRequest
import retrofit2.Response

class NotificationApiManagerImpl(val rest: NotificationApiService) : NotificationApiManager {
    override suspend fun registerPush(
        clientId: String,
        body: PushRegisterRequest
    ): Response<Any?> {
        return RequestUtils.request { rest.registerPush(clientId, body) }
    }

    override suspend fun unregisterPush(accessToken: String, clientId: String): Response<Any?> {
        // The raw token is given the "Bearer " prefix here, so a token that already has the prefix
        // would end up with it twice.
        return RequestUtils.request { rest.unregisterPush("Bearer $accessToken", clientId) }
    }
}
