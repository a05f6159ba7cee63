/*
 * Lazily builds one OkHttp engine per ServiceEngine on first use. It adds the provider's extra
 * interceptors in list order, or none if either is null.
 */
package cn.lorvidex.confirmed.kmm.service

import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp

class ServiceEngine {

    // OkHttp keeps its default certificate and hostname checks
    val engine: HttpClientEngine by lazy {
        OkHttp.create {
            KMMHelper.kmmProvider.extraData?.interceptor?.forEach {
                addInterceptor(it)
            }
        }
    }
}
