/*
 * Suspend calls that register and unregister a client for push, each returning a Retrofit
 * Response.
 */
package cn.lorvidex.confirmed.services.api.manager.notification

import cn.lorvidex.confirmed.services.entity.device.PushRegisterRequest
import retrofit2.Response

interface NotificationApiManager {
    suspend fun registerPush(clientId: String, body: PushRegisterRequest): Response<Any?>
    /**
     * Unlike registration, this call also needs the user's access token.
     */
    suspend fun unregisterPush(accessToken: String, clientId: String): Response<Any?>
}
