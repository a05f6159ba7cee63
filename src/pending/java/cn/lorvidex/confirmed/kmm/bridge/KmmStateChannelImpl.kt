package cn.lorvidex.confirmed.kmm.bridge

import cn.lorvidex.confirmed.kmm.AuthTokenManager
import cn.lorvidex.confirmed.kmm.injector.KMMHelper

class KmmStateChannelImpl : KmmStateChannel {

    /**
     * Resolved once at construction, so every login and logout on this instance reaches the same
     * manager.
     */
    private val authTokenManager: AuthTokenManager = KMMHelper.getAuthTokenManager()
    override fun kmmLogin(accessToken: String, refreshToken: String) {
        authTokenManager.setToken(accessToken, refreshToken)
    }

    override fun kmmLogout() {
        authTokenManager.logout()
    }

}
