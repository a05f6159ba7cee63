package cn.lorvidex.confirmed.kmm

import cn.lorvidex.confirmed.kmm.injector.DomainData
import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import cn.lorvidex.confirmed.kmm.injector.KMMProvider
import cn.lorvidex.confirmed.kmm.serialization.JsonSerializationHelper
import cn.lorvidex.confirmed.kmm.service.ServiceEngine
import cn.lorvidex.confirmed.kmm.service.plugin.apiKeyConfigurablePlugin
import cn.lorvidex.confirmed.kmm.service.plugin.authValidatePlugin
import cn.lorvidex.confirmed.kmm.service.plugin.responseValidator
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.pluginOrNull
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.plugins.resources.request
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.contentType
import io.ktor.http.decodeURLPart
import io.ktor.http.encodedPath
import io.ktor.http.set
import io.ktor.serialization.kotlinx.json.json

object HttpManager {

    private val kmmProvider: KMMProvider = KMMHelper.kmmProvider

    private val serviceEngine: ServiceEngine = KMMHelper.serviceEngine

    @JvmField
    val authManager: AuthTokenManager = KMMHelper.authTokenManager

    val domainData: DomainData = kmmProvider.appInfo.domainData

    /**
     * Both clients share one engine and are built on first access.
     */
    val httpClient by lazy {
        HttpClient(engine = serviceEngine.engine) {
            initPlugin()
        }
    }

    val noAuthHttpClient by lazy {
        HttpClient(engine = serviceEngine.engine) {
            initPlugin(false)
        }
    }

    enum class Endpoint(val baseUrl: String) {
        BASE(BASE_URL),
        HYPE(HYPE_URL),
        ECP(ECP_URL),
        ANA(ANA_URL),
        CRM(CRM_URL),
        STATIC(STATIC_URL),
        GW(GW_URL);

        private val builder by lazy { URLBuilder(baseUrl) }
        /**
         * protocol is not lazy, so building the enum parses every baseUrl at once. host and path
         * are parsed on first use.
         */
        val protocol = builder.protocol.name

        val host by lazy { builder.host }
        val path by lazy { builder.encodedPath.decodeURLPart() }

        companion object {
            /**
             * The first entry in declaration order whose baseUrl prefixes requestUrl wins. An
             * unmatched URL falls back to BASE.
             */
            fun parse(requestUrl: String): Endpoint {
                return entries.firstOrNull {
                    requestUrl.startsWith(it.baseUrl)
                } ?: BASE
            }
        }
    }

    fun addAkamaiHeader(headersBuilder: HeadersBuilder) {
        headersBuilder.append(
            "X-acf-sensor-data",
            kmmProvider.akamaiSensorData
        )
    }

    private fun Auth.getAuthBearerConfig() {
        bearer {
            loadTokens {
                authManager.getBearerToken()
            }
            // Ktor calls this after a 401 to obtain new tokens, then retries the request.
            refreshTokens {
                authManager.refreshToken(client)
            }
        }
    }

    private fun HttpClientConfig<*>.initPlugin(
        auth: Boolean = true
    ) {
        install(ContentNegotiation) {
            json(JsonSerializationHelper.jsonX())
        }
        // HTTPS and JSON are defaults; request() overrides the scheme with the endpoint's own
        // protocol.
        defaultRequest {
            url {
                protocol = URLProtocol.HTTPS
            }
            contentType(ContentType.Application.Json)
        }
        install(UserAgent) {
            agent = kmmProvider.appInfo.userAgent
        }

        // Non-2xx responses throw instead of being returned, after the validator below has seen
        // them.
        expectSuccess = true

        HttpResponseValidator {
            responseValidator()
        }

        install(Resources)

        install(apiKeyConfigurablePlugin)

        // The no-auth client gets neither the bearer provider nor authValidatePlugin.
        if (auth) {
            install(Auth) {
                getAuthBearerConfig()
            }

            install(authValidatePlugin)
        }
    }

    /**
     * Only the authenticated client holds tokens. Clearing the cache makes the next request call
     * loadTokens again. This also builds httpClient if it was never used.
     */
    fun clearToken() {
        httpClient.pluginOrNull(Auth)?.providers?.filterIsInstance<BearerAuthProvider>()
            ?.forEach { it.clearToken() }
    }

    private suspend inline fun <reified TResource : Any> request(
        endpoint: Endpoint,
        method: HttpMethod,
        resource: TResource,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        // A logged-in user's requests always go through the authenticated client, even when auth
        // is false. The no-auth client is used only when auth is false and no one is logged in.
        val client = (if (auth || authManager.isLogin()) httpClient else noAuthHttpClient)
        // The scheme, host and path set here replace whatever defaultRequest and the resource
        // produced. The "///" pass must run before "//": "/api/" + "/" + "/user" gives
        // "/api///user". Doing "//" first would leave "/api//user", while this order yields
        // "/api/user".
        return client.request(resource) {
            // Prefix the resource path with the endpoint's base path
            url.set(
                scheme = endpoint.protocol,
                host = endpoint.host,
                path = (endpoint.path +
                        "/" +
                        url.encodedPath).replace("///", "/")
                    .replace("//", "/")
            )
            // The method is set before block(), so block may still override it.
            this.method = method
            if (akamai) {
                addAkamaiHeader(this.headers)
            }
            block()
        }
    }

    internal suspend fun get(
        url: String,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        val client = (if (auth) httpClient else noAuthHttpClient)
        // Unlike the endpoint-based request(), the auth flag alone picks the client here, whatever
        // the login state.
        return client.prepareRequest(block = {
            url(url)
            if (akamai) {
                addAkamaiHeader(this.headers)
            }
            block()
            this.method = HttpMethod.Get
        }).execute()
    }

    internal suspend fun post(
        url: String,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: (HttpRequestBuilder.() -> Unit) = {}
    ): HttpResponse {
        val client = (if (auth) httpClient else noAuthHttpClient)
        return client.prepareRequest(block = {
            url(url)
            if (akamai) {
                addAkamaiHeader(this.headers)
            }
            block()
            this.method = HttpMethod.Post
        }).execute()
    }

    internal suspend inline fun <reified T> postEntity(
        url: String,
        auth: Boolean = true,
        body: T,
        akamai: Boolean = false,
        noinline requestBuild: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        // The body is set before requestBuild runs, so requestBuild can replace it.
        return post(url, auth, akamai) {
            setBody(body)
            requestBuild()
        }
    }

    internal suspend fun postForm(
        url: String,
        auth: Boolean = true,
        akamai: Boolean = false,
        requestBuild: HttpRequestBuilder.() -> Unit = {},
        block: ParametersBuilder.() -> Unit = {}
    ): HttpResponse {
        return post(url, auth, akamai) {
            setBody(
                FormDataContent(
                    Parameters.build(block)
                )
            )
            requestBuild()
        }
    }

    internal suspend inline fun <reified TResource : Any> get(
        endpoint: Endpoint,
        resource: TResource,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        return request(endpoint, HttpMethod.Get, resource, auth, akamai, block)
    }

    internal suspend inline fun <reified TResource : Any> post(
        endpoint: Endpoint,
        resource: TResource,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        return request(endpoint, HttpMethod.Post, resource, auth, akamai, block)
    }

    internal suspend inline fun <reified TResource : Any> delete(
        endpoint: Endpoint,
        resource: TResource,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        return request(endpoint, HttpMethod.Delete, resource, auth, akamai, block)
    }

    internal suspend inline fun <reified TResource : Any> put(
        endpoint: Endpoint,
        resource: TResource,
        auth: Boolean = true,
        akamai: Boolean = false,
        block: HttpRequestBuilder.() -> Unit = {}
    ): HttpResponse {
        return request(endpoint, HttpMethod.Put, resource, auth, akamai, block)
    }
}
