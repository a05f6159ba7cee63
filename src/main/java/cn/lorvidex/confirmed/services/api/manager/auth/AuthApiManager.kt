/*
 * Declares the suspend network operations for signing in, refreshing tokens, sending SMS codes,
 * binding WeChat, logging out and unregistering. Each call returns a Retrofit Response, so callers
 * check the status before reading a body that may be null. Seven of the eleven calls return
 * ApiData wrapping AccessTokenInfo, so the same token handling can serve every sign-in and binding
 * path.
 */
package cn.lorvidex.confirmed.services.api.manager.auth

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeAnA
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import com.google.gson.JsonObject
import retrofit2.Response

interface AuthApiManager {
    suspend fun oneTapLogin(
        processId: String, token: String, authcode: String
    ): Response<ApiData<AccessTokenInfo>>

    suspend fun wechatLogin(authCode: String): Response<ApiData<AccessTokenInfo>>

    suspend fun logIn(smsCode: String, phone: String): Response<ApiData<AccessTokenInfo>>

    /**
     * Takes both the refresh token and the current access token, so a caller must still hold the
     * old access token to renew it.
     */
    suspend fun refreshToken(
        refreshToken: String, accessToken: String
    ): Response<ApiData<AccessTokenInfo>>

    suspend fun sendSmsCode(
        countryCode: String, phone: String, isRegister: Boolean
    ): Response<ApiData<SmsCodeInfo>>

    /**
     * Takes the same processId, token and authcode as oneTapLogin, plus the WeChat access code to
     * bind.
     */
    suspend fun bindWechatByOneTap(
        wxAccessCode: String,
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>>

    suspend fun bindWechatByPhoneNumber(
        wxAccessCode: String, phone: String, sms: String
    ): Response<ApiData<AccessTokenInfo>>

    suspend fun unregister(smsCode: String): Response<ApiData<SmsCodeAnA>>

    /**
     * Returns a raw JsonObject instead of ApiData, so callers read its fields by name.
     */
    suspend fun logout(
        accessToken: String, refreshToken: String
    ): Response<JsonObject>

    /**
     * Response<Any> leaves the body untyped, so only the status is useful to callers.
     */
    suspend fun unregisterSendOtp(): Response<Any>

    suspend fun employeeLogin(
        employeeCodeNumber: String, employeePassword: String
    ): Response<ApiData<AccessTokenInfo>>
}
