/*
 * Declares the Retrofit endpoints for sign-in, WeChat binding, SMS codes, token refresh, logout
 * and account removal. Every path is an absolute URL, so these calls do not use the Retrofit base
 * URL. Each call is a suspend function that returns a Response, and most wrap an ApiData payload,
 * so callers check the status and unwrap the body. Some methods are annotated with AkamaiEnhance
 * and some are not.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Field
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenAnA
import cn.lorvidex.confirmed.services.entity.auth.LookUpInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeAnA
import com.google.gson.JsonObject
import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance
import retrofit2.Response

interface AuthApiService {

    /**
     * The two bindWechat overloads post to the same URL and differ only in their form fields. This
     * one sends the same processId, token and authcode fields that oneTapLogin sends, alongside
     * the WeChat access code.
     */
    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v2/users/register/wechat")
    suspend fun bindWechat(
        @Field("accessCode") wxAccessCode: String,
        @Field("processId") processId: String,
        @Field("token") token: String,
        @Field("authcode") authcode: String
    ): Response<ApiData<AccessTokenAnA>>

    /**
     * This overload binds by phone and SMS code instead. All parameters are Strings, so Kotlin
     * chooses between the overloads by argument count: three arguments select this one and four
     * select the other.
     */
    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v2/users/register/wechat")
    suspend fun bindWechat(
        @Field("accessCode") wxAccessCode: String,
        @Field("phone") phone: String,
        @Field("smsOtp") sms: String
    ): Response<ApiData<AccessTokenAnA>>

    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v1/users/employee/login")
    suspend fun employeeLogin(
        @Field("employeeId") employeeCodeNumber: String,
        @Field("password") employeePassword: String
    ): Response<ApiData<AccessTokenAnA>>

    @AkamaiEnhance
    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v2/users/login/sms")
    suspend fun logIn(
        @Field("phone") phone: String,
        @Field("smsOtp") smsCode: String
    ): Response<ApiData<AccessTokenAnA>>

    /**
     * This call is not form-encoded. The map is serialized as the request body by the configured
     * converter, with one entry per token.
     */
    @POST("https://auth.api.example/ana/v2/users/logout")
    suspend fun logout(@Body tokens: Map<String, String>): Response<JsonObject>

    /**
     * The type=phone query is fixed in the URL. The phone number is substituted into the path, and
     * Retrofit URL-encodes it.
     */
    @GET("https://auth.api.example/ana/v1/users/exist/{phone}?type=phone")
    @AkamaiEnhance
    suspend fun lookUp(@Path("phone") mobile: String): Response<ApiData<LookUpInfo>>

    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v2/users/login/onetap")
    @AkamaiEnhance
    suspend fun oneTapLogin(
        @Field("processId") processId: String,
        @Field("token") token: String,
        @Field("authcode") authcode: String
    ): Response<ApiData<AccessTokenAnA>>

    /**
     * The SMS code request is a GET, so type and phone go out as query parameters and there is no
     * body.
     */
    @GET("https://auth.api.example/ana/v1/sms/otp/send")
    @AkamaiEnhance
    suspend fun sendSmsCode(
        @Query("type") type: String, @Query("phone") phoneNumber: String
    ): Response<ApiData<SmsCodeAnA>>

    /**
     * The Authorization header is a parameter, so each caller must supply its value together with
     * the refresh token.
     */
    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v1/users/refreshToken")
    @AkamaiEnhance
    suspend fun token(
        @Field("refreshToken") refreshToken: String,
        @Header("Authorization") authorization: String
    ): Response<ApiData<AccessTokenAnA>>

    @AkamaiEnhance
    @FormUrlEncoded
    @POST("https://auth.api.example/ana/secure/v1/users/unregister")
    suspend fun unregister(@Field("smsOtp") smsCode: String): Response<ApiData<SmsCodeAnA>>

    /**
     * Takes no arguments and returns Response<Any>, so the response body stays untyped.
     */
    @GET("https://auth.api.example/ana/secure/v1/users/unregisterSendOtp")
    @AkamaiEnhance
    suspend fun unregisterSendOtp(): Response<Any>

    @AkamaiEnhance
    @FormUrlEncoded
    @POST("https://auth.api.example/ana/v2/users/login/wechat")
    suspend fun wechatLogin(
        @Field("accessCode") authCode: String
    ): Response<ApiData<AccessTokenAnA>>

}
