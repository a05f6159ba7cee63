package cn.lorvidex.confirmed.kmm.injector

import cn.lorvidex.confirmed.kmm.AuthTokenManager
import cn.lorvidex.confirmed.kmm.bridge.KmmStateChannel
import cn.lorvidex.confirmed.kmm.service.ServiceEngine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Each property resolves lazily on first read, so initKoin must run before any access.
 */
object KMMHelper : KoinComponent {
    internal val kmmProvider: KMMProvider by this.inject()
    internal val serviceEngine: ServiceEngine by this.inject()
    internal val authTokenManager: AuthTokenManager by this.inject()
    /**
     * Public, unlike the others, so callers outside this module can reach it.
     */
    val kmmStateChannel: KmmStateChannel by this.inject()
}
