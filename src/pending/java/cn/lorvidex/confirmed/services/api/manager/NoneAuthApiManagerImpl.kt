package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.api.RestfulApiService
import cn.lorvidex.confirmed.services.api.manager.auth.AuthApiManager
import cn.lorvidex.confirmed.services.api.manager.auth.AuthApiManagerImpl
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeAnA
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo

import com.google.gson.JsonObject

import retrofit2.Response

/**
 * Serves the auth calls through an AuthApiManagerImpl built on the same RestfulApiService. Every
 * method except logout passes its arguments on unchanged.
 */
class NoneAuthApiManagerImpl(
    rest: RestfulApiService
) : NoneAuthApiManager {

    /**
     * Built on first use, so a session that never makes an auth call never creates it.
     */
    private val authApiManager: AuthApiManager by lazy {
        AuthApiManagerImpl(
            rest
        )
    }

    /**
     * Logout needs tokens from a signed-in session, which this manager does not handle.
     */
    override suspend fun logout(
        accessToken: String,
        refreshToken: String
    ): Response<JsonObject> {
        // Always throws, so callers must route logout through another AuthApiManager.
        throw NotImplementedError("The method should not be called here.")
    }

    override suspend fun sendSmsCode(
        countryCode: String,
        phone: String,
        isRegister: Boolean,
    ): Response<ApiData<SmsCodeInfo>> {
        return authApiManager.sendSmsCode(countryCode, phone, isRegister)
    }

    /**
     * Refresh access token
     */
    override suspend fun refreshToken(
        refreshToken: String,
        accessToken: String
    ): Response<ApiData<AccessTokenInfo>> {
        // Argument order is refreshToken then accessToken; keep it when calling the delegate.
        return authApiManager.refreshToken(refreshToken, accessToken)
    }

    /**
     * log in by phone sms code
     */
    override suspend fun logIn(smsCode: String, phone: String): Response<ApiData<AccessTokenInfo>> {
        // Note the order: the SMS code comes before the phone number.
        return authApiManager.logIn(smsCode, phone)
    }

    /**
     * One-tap Login
     */
    override suspend fun oneTapLogin(
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>> {
        // All three one-tap values go to the delegate as given, with no checks here.
        return authApiManager.oneTapLogin(processId, token, authcode)
    }

    /**
     * Wechat login
     * Authenticate user using wechat info.
     */
    override suspend fun wechatLogin(authCode: String): Response<ApiData<AccessTokenInfo>> {
        return authApiManager.wechatLogin(authCode)
    }

    override suspend fun bindWechatByOneTap(
        wxAccessCode: String,
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>> {
        // Binds a WeChat access code by one-tap; all four values pass through untouched.
        return authApiManager.bindWechatByOneTap(wxAccessCode, processId, token, authcode)
    }

    override suspend fun bindWechatByPhoneNumber(
        wxAccessCode: String,
        phone: String,
        sms: String
    ): Response<ApiData<AccessTokenInfo>> {
        // Binds a WeChat access code by phone and SMS code instead of one-tap.
        return authApiManager.bindWechatByPhoneNumber(wxAccessCode, phone, sms)
    }

    /**
     * Employee Login
     * Authenticate employee use employee account info.
     */
    override suspend fun employeeLogin(
        employeeCodeNumber: String,
        employeePassword: String
    ): Response<ApiData<AccessTokenInfo>> {
        return authApiManager.employeeLogin(employeeCodeNumber, employeePassword)
    }

    /**
     * Unregister
     * Request unregister user account result.
     */
    override suspend fun unregister(smsCode: String): Response<ApiData<SmsCodeAnA>> {
        return authApiManager.unregister(smsCode)
    }

    /**
     * Unregister Send Otp
     * Request to send otp to unregister.
     */
    override suspend fun unregisterSendOtp(): Response<Any> {
        return authApiManager.unregisterSendOtp()
    }

}
