/*
 * Declares the two public o2vip terms endpoints: one reads the signing status for a terms code and
 * one posts a signing record.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

import cn.lorvidex.confirmed.services.entity.PrivacyRequestData
import cn.lorvidex.confirmed.services.entity.PrivacyResultData
import cn.lorvidex.confirmed.services.entity.PrivacyStatusData

import retrofit2.Response

interface PrivacyApiService {
    /**
     * deviceId and token are sent as headers only when non-null, because Retrofit skips null
     * header values; the token goes into Authorization verbatim.
     */
    @GET("https://store-gateway.example/o2vip/v1/pub/0/tc/sign-info")
    suspend fun getPrivacySignInfo(
        @Query("tcCode") tcCode: String,
        @Header("x-client-device-id") deviceId: String? = null,
        @Header("Authorization") token: String? = null
    ): Response<PrivacyStatusData>

    /**
     * Takes the same optional headers as getPrivacySignInfo.
     */
    @POST("https://store-gateway.example/o2vip/v1/pub/0/tc/sign-record")
    suspend fun signPrivacy(
        @Body request: PrivacyRequestData,
        @Header("x-client-device-id") deviceId: String? = null,
        @Header("Authorization") token: String? = null
    ): Response<PrivacyResultData>
}
