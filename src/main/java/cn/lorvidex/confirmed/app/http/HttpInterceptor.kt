/*
 * Supplies the OkHttp interceptors for the app's HTTP client, each provide function building a
 * fresh Interceptor. Request-side ones copy the request with newBuilder, add headers for the auth
 * token, api key and source, language, user agent, Akamai sensor data, signature and device id,
 * then call proceed once. Response-side ones work on what proceed returns: one decompresses gzip
 * bodies and one rewrites error bodies per service. Host checks are URL prefix matches via the
 * private Request extensions, and securityData is shared state read on every request.
 */
package cn.lorvidex.confirmed.app.http

import android.os.Build

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.akamai.AkamaiManager
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.api.enhance.RetrofitEnhanceKit
import cn.lorvidex.confirmed.services.entity.AnaErrorData
import cn.lorvidex.confirmed.services.entity.EcpErrorData
import cn.lorvidex.confirmed.services.entity.HypeErrorData
import cn.lorvidex.confirmed.services.security.AppSecurityKit
import cn.lorvidex.confirmed.services.security.BuildData

import com.networkbench.agent.impl.okhttp3.NBSOkHttp3Interceptor_
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.GzipUtils

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody

object HttpInterceptor : LoggingPlugin {

    /**
     * Read when each request passes through provideApiKeyInterceptor, not when the interceptor is
     * built, so it can be set later; while null, x-source, api-key and source are sent as empty
     * strings.
     */
    var securityData: BuildData.BuildInfo? = null

    // 替换默认的用户代理
    val USER_AGENT: String = "com.example.app/3.8.0 (Android ${Build.VERSION.RELEASE}; ${Build.VERSION.SDK_INT})"

    /**
     * This is a prefix match on the full URL string, so the scheme and host must match exactly.
     * The ECP and hype services each stand under two hosts (api.example and api.shop.example).
     */
    private val Request.isAnaApi get() = url.toString().startsWith("https://auth.api.example/ana")

    private val Request.isCrmApi get() = url.toString().startsWith("https://crm.api.shop.example/membership/shop/cn")

    private val Request.isEcpApi get() = url.toString().startsWith("https://ecp-public.api.")

    private val Request.isHypeApi get() = url.toString().startsWith("https://hype.api.")

    private val Request.isStaticApi
        get() = url.toString().startsWith("https://static1.shop.example")

    /**
     * The token is read inside the lambda, so a login or logout takes effect on the next request
     * without rebuilding the client.
     */
    fun provideAuthKeyInterceptor(): Interceptor {
        val accountSp = AccountSpManager.instance
        return Interceptor { chain ->
            try {
                val request = chain.request()
                val builder = request.newBuilder()

                when {
                    // A null or blank token sends no Authorization header; otherwise header()
                    // replaces any Authorization already on the request.
                    accountSp.accessToken == null || accountSp.accessToken?.isBlank() == true -> {}
                    else -> builder.header("Authorization", "Bearer ${accountSp.accessToken ?: ""}")
                }

                chain.proceed(builder.build())
            } catch (error: Exception) {
                e(error)
                throw IOException(error)
            }
        }
    }

    fun provideApiKeyInterceptor(): Interceptor {
        val appSp = AppSpManager.instance

        return Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
            val url = request.url.toString()

            // addHeader appends, so a request that already carries x-source ends up with two
            // values.
            builder.addHeader("x-source", securityData?.host ?: "")

            when {
                request.isAnaApi -> {
                    val isEmployee = AccountSpManager.instance.isEmployee
                    // Example: an employee calling a URL ending in refreshToken sends source A001;
                    // every other ANA call sends securityData.source, or an empty string when
                    // either is null.
                    val source = if (isEmployee && url.endsWith("refreshToken")) "A001" else securityData?.source ?: ""
                    builder.addHeader("api-key", securityData?.flavor ?: "").addHeader("source", source)
                }
                // Only ECP and hype requests get language headers; requests matched by neither
                // branch keep just x-source.
                request.isEcpApi || request.isHypeApi -> {
                    builder.addHeader("x-language", appSp.languageEx)
                        .addHeader("accept-language", if (appSp.isChinese) "zh-cn" else "en-us")
                }
            }

            chain.proceed(builder.build())
        }
    }

    fun provideGzipInterceptor(): Interceptor {
        return Interceptor { chain ->
            val originalRequest = chain.request()
            val originalResponse = chain.proceed(originalRequest)

            // Decoding runs only when the request's Accept-Encoding equals exactly gzip, deflate;
            // any other value, or no header, returns the response as received.
            when {
                "gzip, deflate" == originalRequest.headers["Accept-Encoding"] -> {
                    val mediaType = originalResponse.body?.contentType()
                    // bytes() reads the whole body into memory and consumes it, which is why a new
                    // body is built from the bytes below.
                    var bytes = originalResponse.body?.bytes()
                    // The gzip check uses the response headers, so a plain response under this
                    // request header is rebuilt from its raw bytes with the same media type.
                    if (GzipUtils.isGzipEncoded(originalResponse.headers.toMultimap())) {
                        bytes = GzipUtils.decompress(bytes)
                    }

                    return@Interceptor originalResponse.newBuilder()
                        .body(if (bytes != null) bytes.toResponseBody(mediaType) else null)
                        .build()
                }
                else -> originalResponse
            }
        }
    }

    fun provideUserAgentInterceptor(): Interceptor {
        return Interceptor { chain ->
            try {
                val request = chain.request()
                val builder = request.newBuilder()

                // header() replaces any User-Agent set earlier with USER_AGENT.
                val newRequest = builder
                    .header("User-Agent", USER_AGENT)
                    .build()

                chain.proceed(newRequest)
            } catch (error: Exception) {
                e(error)
                throw IOException(error)
            }
        }
    }

    fun provideEnhancementInterceptor(): Interceptor {
        val context = WclUtils.app
        val appSp = AppSpManager.instance
        return Interceptor { chain ->
            val request = chain.request()
            // Requests that RetrofitEnhanceKit cannot map to a Retrofit method go on unchanged, so
            // they get neither a signature nor x-device-id.
            val retrofitMethod = RetrofitEnhanceKit.getRetrofitMethod(request) ?: return@Interceptor chain.proceed(request)
            val enhancements = RetrofitEnhanceKit.getEnhancementAnnotation(retrofitMethod)

            val newRequest = request.newBuilder()

            // Only the presence of a key in the enhancement map matters; its value is not read.
            if (enhancements["Akamai"] != null) {
                // 将 Akamai sensor_data 数据添加入请求头
                newRequest.addHeader("X-acf-sensor-data", AkamaiManager.getSensorData())
            }

            if (enhancements["Signature"] != null) {
                val url = request.url
                // Example: segments [v1, orders] give /v1/orders; an empty segment list gives an
                // empty path.
                val path = (if(url.pathSegments.isEmpty()) "" else url.pathSegments.joinToString("/", "/"))

                // The body is signed only for POST, PUT and PATCH; GET and DELETE sign with a null
                // body, and any other method, such as HEAD, throws before the request is sent.
                val signature = when (request.method) {
                    "POST" -> AppSecurityKit.getSign(context, request.body, request.method, url, path)
                    "GET" -> AppSecurityKit.getSign(context, null, request.method, url, path)
                    "DELETE" -> AppSecurityKit.getSign(context, null, request.method, url, path)
                    "PUT" -> AppSecurityKit.getSign(context, request.body, request.method, url, path)
                    "PATCH" -> AppSecurityKit.getSign(context, request.body, request.method, url, path)
                    else -> throw IllegalArgumentException("Invalid http method")
                }
                newRequest.addHeader("x-signature", signature)
                newRequest.addHeader("x-device-id", appSp.deviceId)

                chain.proceed(newRequest.build())
            } else {
                newRequest.addHeader("x-device-id", appSp.deviceId)
                chain.proceed(newRequest.build())
            }
        }
    }

    fun provideChuckerInterceptor(): Interceptor {
        return HttpModule.provideChuckerInterceptor()
    }

    fun provideTingYunInterceptor(): Interceptor {
        return NBSOkHttp3Interceptor_()
    }

    fun provideTrackApiErrorInterceptor(): Interceptor {
        return Interceptor { chain ->
            try {
                // The original exception is rethrown unchanged after being passed to e, so callers
                // see the same type.
                chain.proceed(chain.request())
            } catch (error: Exception) {
                e(error)
                when (error) {
                    is SSLException, is UnknownHostException, is SocketException, is SocketTimeoutException -> {}
                }
                throw error
            }
        }
    }

    fun provideErrorConverterInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            var response = chain.proceed(request)

            when {
                // Successful responses and status 599 pass through untouched; otherwise the first
                // matching service replaces the body with its parsed error, and other hosts keep
                // the raw error body.
                response.isSuccessful || response.code == 599 -> {}
                request.isAnaApi -> response = response.newBuilder().body(AnaErrorData.parseErrorResponse(response.body)).build()
                request.isEcpApi -> response = response.newBuilder().body(EcpErrorData.parseErrorResponse(response.body)).build()
                request.isHypeApi -> response = response.newBuilder().body(HypeErrorData.parseErrorResponse(response.body)).build()
            }

            response
        }
    }
}
