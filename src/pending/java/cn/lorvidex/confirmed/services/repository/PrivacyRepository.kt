package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.PrivacyRequestData

/**
 * 隐私政策数据仓库
 */
class PrivacyRepository : BaseRepository() {
    /**
     * Read once on first use; later stored changes are not seen by this instance.
     */
    private val deviceId by lazy {
        AppSpManager.instance.deviceId
    }
    private val accessToken by lazy {
        AccountSpManager.instance.accessToken
    }

    suspend fun getPrivacySignInfo(onData: suspend (Boolean) -> Unit) {
        val authorization = accessToken?.let { "Bearer $it" }
        try {
            val response = mApi.getPrivacySignInfo(TAC_PRIVACY, deviceId, authorization)
            if (response.isSuccessful) {
                // onData fires only for a successful response with a body; errors and exceptions
                // produce no callback.
                response.body()?.let { privacyStatusData ->
                    onData(privacyStatusData.signFlag == SIGN_FLAG_TRUE)
                }
            }
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    suspend fun signPrivacy() {
        val privacyRequestData = PrivacyRequestData(1, TAC_PRIVACY)
        val authorization = accessToken?.let { "Bearer $it" }
        try {
            // The response is not checked, so a rejected sign looks like success.
            mApi.signPrivacy(privacyRequestData, deviceId, authorization)
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }

    companion object {
        private const val TAC_PRIVACY = "TAC_PRIVACY"
        private const val SIGN_FLAG_TRUE = 1
    }
}
