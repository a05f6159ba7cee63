/*
 * Implements PrivacyApiManager by passing every argument unchanged to the injected
 * PrivacyApiService. It adds no error handling, so HTTP statuses reach the caller inside the
 * Response, and anything the service throws propagates.
 */
package cn.lorvidex.confirmed.services.api.manager.privacy

import cn.lorvidex.confirmed.services.api.restful.PrivacyApiService
import cn.lorvidex.confirmed.services.entity.PrivacyRequestData
import cn.lorvidex.confirmed.services.entity.PrivacyResultData
import cn.lorvidex.confirmed.services.entity.PrivacyStatusData

import retrofit2.Response

class PrivacyApiManagerImpl(val rest: PrivacyApiService) : PrivacyApiManager {
    /**
     * An override cannot restate default values, so the null defaults for deviceId and token come
     * from the interface declaration.
     */
    override suspend fun getPrivacySignInfo(
        tcCode: String,
        deviceId: String?,
        token: String?
    ): Response<PrivacyStatusData> = rest.getPrivacySignInfo(tcCode, deviceId, token)

    override suspend fun signPrivacy(
        request: PrivacyRequestData,
        deviceId: String?,
        token: String?
    ): Response<PrivacyResultData> = rest.signPrivacy(request, deviceId, token)
}
