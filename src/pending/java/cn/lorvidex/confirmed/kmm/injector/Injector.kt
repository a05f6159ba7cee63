package cn.lorvidex.confirmed.kmm.injector

import cn.lorvidex.confirmed.kmm.AuthTokenManager
import cn.lorvidex.confirmed.kmm.bridge.KmmStateChannel
import cn.lorvidex.confirmed.kmm.bridge.KmmStateChannelImpl
import cn.lorvidex.confirmed.kmm.service.ServiceEngine
import org.koin.core.context.startKoin
import org.koin.dsl.module

object Injector {

    fun initKoin(
        kmmProvider: KMMProvider,
    ) {

        // startKoin may run only once per process; a second call throws because Koin has already
        // started.
        startKoin {
            modules(module {
                this.single { ServiceEngine() }
                // Registers the passed-in instance, so every inject returns that same provider.
                this.single { kmmProvider }
                this.single { AuthTokenManager() }
                this.single<KmmStateChannel> { KmmStateChannelImpl() }
            })
        }
    }
}
