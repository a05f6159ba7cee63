package cn.lorvidex.confirmed.kmm.service.plugin

import cn.lorvidex.confirmed.kmm.injector.AppInfo
import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import cn.lorvidex.confirmed.kmm.injector.KMMProvider
import cn.lorvidex.confirmed.kmm.injector.SecurityKey
import io.ktor.http.URLBuilder

private const val EMPLOYEE_SOURCE_VALUE = "A001"
private const val REFRESH_TOKEN_KEY = "refreshToken"

open class CustomHeaderPluginConfig {

    /**
     * These values are fixed when the config is built. isChinese and akamaiSensorData are read on
     * each use.
     */
    private val kmmProvider: KMMProvider = KMMHelper.kmmProvider

    private val appInfo: AppInfo = kmmProvider.appInfo

    val securityKey: SecurityKey = appInfo.securityKey

    val deviceId = appInfo.deviceId

    val userAgent = appInfo.userAgent

    fun isChinese() = kmmProvider.isLanguageChinese

    val akamaiSensorData: String
        get() = kmmProvider.akamaiSensorData

    fun getAnaSource(url: URLBuilder): String {
        // Only employees whose URL ends in refreshToken get the employee source value.
        return if (kmmProvider.isEmployee && url.toString().endsWith(REFRESH_TOKEN_KEY)) {
            EMPLOYEE_SOURCE_VALUE
        } else {
            securityKey.anaSource ?: ""
        }
    }

}
