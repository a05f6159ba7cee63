package cn.lorvidex.confirmed.kmm.service.plugin

import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import io.ktor.client.plugins.api.createClientPlugin
import java.util.concurrent.CancellationException

val AuthValidatePlugin = createClientPlugin("AuthValidatePlugin") {

    val authTokenManager = KMMHelper.authTokenManager

    onRequest { request, _ ->
        if (!authTokenManager.isLogin) {
            // Starts the app's login flow, then cancels this request so that its caller gets a
            // CancellationException.
            KMMHelper.kmmProvider.kmmCallback.appLogin()

            request.executionContext.cancel(
                CancellationException("Not valid login state. AccessToken & RefreshToken are empty.")
            )
        }
    }
}
