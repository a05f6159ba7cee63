/*
 * Declares suspending calls that fetch privacy signing status and submit a signature, each
 * returning a Retrofit Response. deviceId and token default to null, so callers may omit them.
 */
package cn.lorvidex.confirmed.services.api.manager.privacy

import cn.lorvidex.confirmed.services.entity.PrivacyRequestData
import cn.lorvidex.confirmed.services.entity.PrivacyResultData
import cn.lorvidex.confirmed.services.entity.PrivacyStatusData

import retrofit2.Response

/**
 * Callers handle HTTP failures through the Response.
 */
interface PrivacyApiManager {
    suspend fun getPrivacySignInfo(
        tcCode: String,
        deviceId: String? = null,
        token: String? = null
    ): Response<PrivacyStatusData>

    suspend fun signPrivacy(
        request: PrivacyRequestData,
        deviceId: String? = null,
        token: String? = null
    ): Response<PrivacyResultData>
}
