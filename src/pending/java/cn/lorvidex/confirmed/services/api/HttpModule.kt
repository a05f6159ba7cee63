package cn.lorvidex.confirmed.services.api

import cn.lorvidex.confirmed.services.api.manager.ApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.CombinedApiManager
import cn.lorvidex.confirmed.services.api.manager.NoneAuthApiManager
import cn.lorvidex.confirmed.services.api.manager.NoneAuthApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.NoneRestfulApiManager
import cn.lorvidex.confirmed.services.api.manager.NoneRestfulApiManagerImpl
import cn.lorvidex.confirmed.services.api.manager.NoneRestfulNoneAuthApiManagerImpl
import com.appmattus.certificatetransparency.certificateTransparencyInterceptor
import com.appmattus.certificatetransparency.internal.loglist.AppleLogListDataSourceFactory
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.GsonBuilder
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.taltarex.lib.network.OkHttpManager
import com.taltarex.lib.network.PinManager
import com.taltarex.lib.utils.WclUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each manager is built lazily on first request and then cached in this object. init must run
 * first, because every client needs the interceptor providers and baseUrl, which are read with
 * `!!`.
 */
@NBSInstrumented
object HttpModule {
    /**
     * The one setting that points every API host at another server, e.g. the local backend
     * stand-in: the system property `confirmed.apiBaseUrl` (scheme://host:port). Unset, the real
     * hosts are used. It is read at each request.
     */
    const val API_BASE_URL_PROPERTY = "confirmed.apiBaseUrl"

    val apiBaseUrlOverride: String?
        get() = System.getProperty(API_BASE_URL_PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /**
     * The url with its scheme, host and port replaced by apiBaseUrlOverride (path and query kept),
     * or the url itself when the setting is unset.
     */
    fun overrideHost(url: String): String {
        val base = apiBaseUrlOverride?.toHttpUrl() ?: return url
        return url.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
    }

    /**
     * Added last, so the other interceptors still see (and choose headers by) the real host.
     */
    val hostOverrideInterceptor = Interceptor { chain ->
        val request = chain.request()
        if (apiBaseUrlOverride == null) chain.proceed(request)
        else chain.proceed(request.newBuilder().url(overrideHost(request.url.toString())).build())
    }

    private var pin: String? = null
    /**
     * Pinning is on only when PinManager stores exactly the string "true".
     */
    private val isPin: Boolean
        get() = "true".equals(pin)
    private var baseUrl: String? = null
    private var noneRestfulNoneAuthApiManagerImpl: NoneRestfulNoneAuthApiManagerImpl? = null
    private var noneRestfulApiManagerImpl: NoneRestfulApiManagerImpl? = null
    private var noneAuthApiManagerImpl: NoneAuthApiManagerImpl? = null
    private var apiManagerImpl: ApiManagerImpl? = null
    private var provideUserAgentInterceptor: (() -> Interceptor)? = null
    private var provideEnhancementInterceptor: (() -> Interceptor)? = null
    private var provideAuthKeyInterceptor: (() -> Interceptor)? = null
    private var provideTrackApiErrorInterceptor: (() -> Interceptor)? = null
    private var provideGzipInterceptor: (() -> Interceptor)? = null
    private var provideApiKeyInterceptor: (() -> Interceptor)? = null
    private var provideErrorConverterInterceptor: (() -> Interceptor)? = null
    private var provideTingYunInterceptor: (() -> Interceptor)? = null

    fun init(
        userAgentInterceptor: (() -> Interceptor),
        enhancementInterceptor: (() -> Interceptor),
        authKeyInterceptor: (() -> Interceptor),
        trackApiErrorInterceptor: (() -> Interceptor),
        gzipInterceptor: (() -> Interceptor),
        apiKeyInterceptor: (() -> Interceptor),
        errorConverterInterceptor: (() -> Interceptor),
        tingYunInterceptor: (() -> Interceptor),
    ) {
        // The pin flag is read once here. Clients built later use this value even if PinManager
        // changes.
        pin = PinManager.get()
        baseUrl = "https://app.shop.example"
        this.provideUserAgentInterceptor = userAgentInterceptor
        this.provideEnhancementInterceptor = enhancementInterceptor
        this.provideAuthKeyInterceptor = authKeyInterceptor
        this.provideTrackApiErrorInterceptor = trackApiErrorInterceptor
        this.provideGzipInterceptor = gzipInterceptor
        this.provideApiKeyInterceptor = apiKeyInterceptor
        this.provideErrorConverterInterceptor = errorConverterInterceptor
        this.provideTingYunInterceptor = tingYunInterceptor
    }

    /**
     * Every call builds a new client from the shared one. Each provider lambda is called again, so
     * each client gets its own interceptor instances.
     */
    private fun provideOkHttpClient(
        needsEnhanceParameters: Boolean,
        needsAuthInfo: Boolean,
        doesApiUseAkamai: Boolean,
    ): OkHttpClient {
        var builder = OkHttpManager.provideSharedOkHttpClient(isPin).newBuilder()
        // Certificate transparency checks for the two host patterns are added only when pinning is
        // on and the API goes through Akamai.
        if (isPin && doesApiUseAkamai) {
            builder = builder.addNetworkInterceptor(
                certificateTransparencyInterceptor {
                    +"*.shop.example"
                    +"*.api.shop.example"
                    logListDataSource { AppleLogListDataSourceFactory.create() }
                }
            )
        }
        // Application interceptors run in the order they are added. The enhancement and auth
        // interceptors therefore act after the common headers, and the error converter, TingYun
        // and Chucker interceptors see the fully built request.
        builder = builder
            .addInterceptor(provideUserAgentInterceptor!!())
            .addInterceptor(provideApiKeyInterceptor!!())
            .addInterceptor(provideGzipInterceptor!!())
            .addInterceptor(provideTrackApiErrorInterceptor!!())
        if (needsEnhanceParameters) {
            builder = builder.addInterceptor(provideEnhancementInterceptor!!())
        }
        if (needsAuthInfo) {
            builder = builder.addInterceptor(provideAuthKeyInterceptor!!())
        }
        builder = builder
            .addInterceptor(provideErrorConverterInterceptor!!())
            .addInterceptor(provideTingYunInterceptor!!())
            .addInterceptor(provideChuckerInterceptor())
            .addInterceptor(hostOverrideInterceptor)
        // The finished builder is passed to the NBS instrumentation, which returns the client.
        return NBSOkHttp3Instrumentation.builderInit(builder)
    }

    fun provideChuckerInterceptor(): Interceptor {
        // The response body is always read, so the Chucker log shows the body too.
        return ChuckerInterceptor.Builder(WclUtils.app)
            .alwaysReadResponseBody(true)
            .build()
    }

    fun provideApiManager(): CombinedApiManager {
        apiManagerImpl?.let {
            return it
        }
        // This client uses enhancement parameters, auth info and Akamai. Lenient Gson accepts
        // loosely formed JSON.
        val service = Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .client(provideOkHttpClient(true, true,  true))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(RestfulApiService::class.java)
        return ApiManagerImpl(service).also { apiManagerImpl = it }
    }

    fun provideNoneAuthApiManager(): NoneAuthApiManager {
        noneAuthApiManagerImpl?.let {
            return it
        }
        // This is the same as provideApiManager but without the auth interceptor.
        val service = Retrofit.Builder()
            .baseUrl(baseUrl!!)
            .client(provideOkHttpClient(true, false, true))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(RestfulApiService::class.java)
        return NoneAuthApiManagerImpl(service).also { noneAuthApiManagerImpl = it }
    }

    fun provideNoneRestfulApiManager(): NoneRestfulApiManager {
        noneRestfulApiManagerImpl?.let {
            return it
        }
        // There are four clients, one for each mix of auth and Akamai, all without enhancement
        // parameters.
        return NoneRestfulApiManagerImpl(
            provideOkHttpClient(false, true, true),
            provideOkHttpClient(false, false, true),
            provideOkHttpClient(false, true, false),
            provideOkHttpClient(false, false, false),
        ).also { noneRestfulApiManagerImpl = it }
    }

    fun provideNoneRestfulNoneAuthApiManager(): NoneRestfulApiManager {
        noneRestfulNoneAuthApiManagerImpl?.let {
            return it
        }
        // There are two clients with no auth and no enhancement, one with Akamai and one without.
        return NoneRestfulNoneAuthApiManagerImpl(
            provideOkHttpClient(false, false, true),
            provideOkHttpClient(false, false, false)
        ).also { noneRestfulNoneAuthApiManagerImpl = it }
    }

    fun provideBaseUrl(): String {
        return baseUrl!!
    }

}
