/*
 * Wraps the REST auth service for login, token refresh, logout and account removal. The
 * login-style calls each send the request, throw ResponseException on a non-2xx status, and
 * convert the transport entity in the body's data into an AccessTokenInfo or SmsCodeInfo. That
 * converted value goes into a fresh ApiData inside a new successful Response. Logout and the
 * unregister calls hand the raw service call to RequestUtils.request and return its result
 * unconverted.
 */
package cn.lorvidex.confirmed.services.api.manager.auth

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.AuthApiService
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenAnA
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeAnA
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.entity.auth.toAccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.toSmsCodeInfo

import com.google.gson.JsonObject

import retrofit2.Response

/**
 * Holds no state of its own beyond rest, so calls do not depend on each other or on order.
 */
class AuthApiManagerImpl(
    val rest: AuthApiService
) : AuthApiManager {

    override suspend fun wechatLogin(authCode: String): Response<ApiData<AccessTokenInfo>> {
        val response = rest.wechatLogin(authCode)
        // The body is read before the status check; for a failed Retrofit response body() is null,
        // so anA is null but the throw on the next line still happens first.
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        // Response.success creates a new 200 response, so the server's original status and headers
        // are not passed on; a missing data field yields ApiData(null) rather than an error.
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun sendSmsCode(
        countryCode: String,
        phone: String,
        isRegister: Boolean
    ): Response<ApiData<SmsCodeInfo>> {
        // SMS business type code: registration or login
        val businessType = if (isRegister) "10004" else "10002"
        // Here the status is checked before the body is read, unlike the login methods.
        val response = rest.sendSmsCode(businessType, phone)
        if (!response.isSuccessful) throw ResponseException(response)
        val anA = response.body()?.data
        // phone is handed to the converter so the returned SmsCodeInfo carries the number the code
        // was sent to.
        return Response.success(ApiData(anA?.toSmsCodeInfo(phone)))
    }

    override suspend fun logIn(smsCode: String, phone: String): Response<ApiData<AccessTokenInfo>> {
        // The service takes phone first and smsCode second, the reverse of this method's parameter
        // order.
        val response = rest.logIn(phone, smsCode)
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun employeeLogin(
        employeeCodeNumber: String,
        employeePassword: String
    ): Response<ApiData<AccessTokenInfo>> {
        val response = rest.employeeLogin(employeeCodeNumber, employeePassword)
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun oneTapLogin(
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>> {
        val response = rest.oneTapLogin(processId, token, authcode)
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun bindWechatByOneTap(
        wxAccessCode: String,
        processId: String,
        token: String,
        authcode: String
    ): Response<ApiData<AccessTokenInfo>> {
        // This four-argument overload of bindWechat is the one-tap variant; the three-argument
        // call in bindWechatByPhoneNumber picks the phone/SMS variant.
        val response = rest.bindWechat(wxAccessCode, processId, token, authcode)
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun bindWechatByPhoneNumber(
        wxAccessCode: String,
        phone: String,
        sms: String
    ): Response<ApiData<AccessTokenInfo>> {
        val response = rest.bindWechat(wxAccessCode, phone, sms)
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun refreshToken(
        refreshToken: String,
        accessToken: String
    ): Response<ApiData<AccessTokenInfo>> {
        // refreshToken is passed first and accessToken second, in the same order as this method's
        // parameters.
        val response = rest.token(refreshToken, accessToken)
        val anA: AccessTokenAnA? = response.body()?.data
        if (!response.isSuccessful) throw ResponseException(response)
        return Response.success(ApiData(anA?.toAccessTokenInfo()))
    }

    override suspend fun logout(accessToken: String, refreshToken: String): Response<JsonObject> {
        // Both tokens go in one map under the keys "token" and "refreshToken", and the JsonObject
        // result comes back without ApiData wrapping.
        return RequestUtils.request { rest.logout(mapOf("token" to accessToken, "refreshToken" to refreshToken)) }
    }

    override suspend fun unregisterSendOtp(): Response<Any> = RequestUtils.request {
        rest.unregisterSendOtp()
    }

    /**
     * SmsCodeAnA is returned as is, not converted to SmsCodeInfo as sendSmsCode does.
     */
    override suspend fun unregister(smsCode: String): Response<ApiData<SmsCodeAnA>> = RequestUtils.request {
        rest.unregister(smsCode)
    }
}
