/*
 * Registers and unregisters a device for push by client id, with a PUT and a DELETE on one path.
 */
package cn.lorvidex.confirmed.services.api.restful

import cn.lorvidex.confirmed.services.entity.device.PushRegisterRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationApiService {

    @PUT("https://app.shop.example/api/storyline/external/devices/{clientId}")
    suspend fun registerPush(
        @Path("clientId") clientId: String,
        @Body body: PushRegisterRequest
    ): Response<Any?>

    /**
     * Unregistering passes the access token explicitly as the Authorization header, while
     * registerPush declares no such header.
     */
    @DELETE("https://app.shop.example/api/storyline/external/devices/{clientId}")
    suspend fun unregisterPush(
        @Header("Authorization") accessToken: String,
        @Path("clientId") clientId: String
    ): Response<Any?>
}
