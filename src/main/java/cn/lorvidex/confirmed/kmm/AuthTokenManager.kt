/*
 * Holds the current access and refresh token pair and replaces it on login, refresh and logout,
 * clearing HttpManager's token on each change. refreshToken posts the old pair to the refresh
 * endpoint. On success it stores and returns the new pair; on failure it calls the app logout
 * callback and returns an empty pair.
 */
package cn.lorvidex.confirmed.kmm

import cn.lorvidex.confirmed.kmm.api.model.AnaToken
import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.auth.AuthCircuitBreaker
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.contentType

class AuthTokenManager(accessToken: String? = null, refreshToken: String? = null) {

    /**
     * Null constructor arguments become empty strings, so isLogin stays false until both tokens
     * are non-blank.
     */
    var bearerToken = BearerTokens(accessToken ?: "", refreshToken ?: "")
        private set

    fun isLogin(): Boolean {
        return bearerToken.accessToken.isNotBlank() && !bearerToken.refreshToken.isNullOrBlank()
    }

    fun logout() {
        HttpManager.clearToken()
        bearerToken = BearerTokens("", "")
    }

    internal suspend fun refreshToken(httpClient: HttpClient): BearerTokens {
        val oldAuthInfo = bearerToken
        val result = runCatching {
            httpClient.post(ANA_URL + "/v1/users/refreshToken") {
                // Marks the request so that Ktor's Auth plugin does not try to refresh tokens for
                // the refresh call itself.
                attributes.put(AuthCircuitBreaker, Unit)
                contentType(ContentType.Application.FormUrlEncoded)
                bearerAuth(oldAuthInfo.accessToken)
                parameter("refreshToken", oldAuthInfo.refreshToken)
            }.body<AnaToken>()
        }
        result.getOrNull()?.let { setToken(it.data.accessToken, it.data.refreshToken) }
        result.exceptionOrNull()?.let {
            it.printStackTrace()
            KMMHelper.kmmProvider.kmmCallback.appLogout()
        }
        // Returns the pair just stored on success; on failure bearerToken keeps its old value
        // while an empty pair is returned.
        return result.getOrNull()?.let {
            BearerTokens(it.data.accessToken, it.data.refreshToken)
        } ?: let {
            HttpManager.clearToken()
            BearerTokens("","")
        }
    }

    fun setToken(accessToken: String?, refreshToken: String?) {
        // A null argument keeps the current value, so setToken("a", null) replaces only the access
        // token.
        bearerToken = BearerTokens(accessToken ?: bearerToken.accessToken, refreshToken ?: bearerToken.refreshToken)
        HttpManager.clearToken()
    }
}
