package cn.lorvidex.confirmed.app

import android.app.Application

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.http.HttpInterceptor
import cn.lorvidex.confirmed.kmm.bridge.IKmmCallback
import cn.lorvidex.confirmed.kmm.injector.AndroidExtraData
import cn.lorvidex.confirmed.kmm.injector.AppInfo
import cn.lorvidex.confirmed.kmm.injector.DomainData
import cn.lorvidex.confirmed.kmm.injector.KMMProvider
import cn.lorvidex.confirmed.kmm.injector.SecurityKey
import cn.lorvidex.confirmed.services.akamai.AkamaiManager
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.security.BuildData

/**
 * What the app hands the shared (KMM) module: the API hosts the app's own services use, the
 * header keys from the build data, the device, language and role, and the app as login callback.
 * The host setting reaches the shared module's client through its extra interceptor.
 */
class AndroidKMMProvider(
    private val app: Application,
    private val buildInfo: BuildData.BuildInfo?
) : KMMProvider {
    override val appInfo: AppInfo
        get() = AppInfo(
            DomainData(
                baseUrl = "https://app.shop.example",
                ecpUrl = "https://ecp-public.api.shop.example",
                anaUrl = "https://auth.api.example",
                crmUrl = "https://member.example",
                hypeUrl = "https://hype.api.shop.example",
                staticUrl = "https://static.shop.example",
                gwUrl = "https://store-gateway.example"
            ),
            HttpInterceptor.USER_AGENT,
            AppSpManager.instance.deviceId,
            SecurityKey(buildInfo?.host, buildInfo?.flavor, buildInfo?.source, buildInfo?.flavor)
        )
    override val akamaiSensorData: String
        get() = AkamaiManager.getSensorData()
    override val isLanguageChinese: Boolean
        get() = AppSpManager.instance.isChinese
    override val isEmployee: Boolean
        get() = AccountSpManager.instance.isEmployee
    override val kmmCallback: IKmmCallback
        get() = app as IKmmCallback
    override val extraData: AndroidExtraData?
        get() = AndroidExtraData(listOf(HttpModule.hostOverrideInterceptor))
}
