package cn.lorvidex.confirmed.kmm.service.plugin

import cn.lorvidex.confirmed.kmm.HttpManager
import io.ktor.client.plugins.api.createClientPlugin

val ApiKeyConfigurablePlugin = createClientPlugin("ApiKeyConfigurablePlugin", ::CustomHeaderPluginConfig) {

    val pluginConfig = this.pluginConfig

    // Every request gets x-source and x-device-id. append adds to any existing value, and a null
    // ecpSource is sent as an empty header.
    onRequest { request, _ ->
        request.headers.append(X_SOURCE_HEADER, pluginConfig.securityKey.ecpSource ?: "")
        request.headers.append(DEVICE_ID_HEADER, pluginConfig.deviceId)

        val url = request.url.toString()

        // The endpoint is chosen from the full request URL. Endpoints not listed below get only
        // the two common headers.
        val endpoint = HttpManager.Endpoint.parse(url)

        when (endpoint) {
            HttpManager.Endpoint.ECP,
            HttpManager.Endpoint.HYPE -> {    // Hype 目前继承 ECP 参数
                // The language is re-read on every request, so a language switch applies without
                // rebuilding the client.
                if (pluginConfig.isChinese()) {
                    request.headers.append(X_LANGUAGE_HEADER, X_LANGUAGE_ZH)
                    request.headers.append(ACCEPT_LANGUAGE_HEADER, ACCEPT_LANGUAGE_ZH)
                } else {
                    request.headers.append(X_LANGUAGE_HEADER, X_LANGUAGE_EN)
                    request.headers.append(ACCEPT_LANGUAGE_HEADER, ACCEPT_LANGUAGE_EN)
                }
            }
            HttpManager.Endpoint.ANA -> {
                // Null keys are sent as empty headers rather than being omitted.
                request.headers.append(API_KEY_HEADER, pluginConfig.securityKey.anaApiKey ?: "")
                request.headers.append(SOURCE_HEADER, pluginConfig.getAnaSource(request.url))
            }
            HttpManager.Endpoint.GW -> {
                request.headers.append(GW_X_API_KEY, pluginConfig.securityKey.gwXApiKey ?: "")
                request.headers.append(GW_X_DEVICE_INFO, pluginConfig.userAgent)
                // GW always gets Chinese, whatever isChinese() returns.
                request.headers.append(ACCEPT_LANGUAGE_HEADER, "zh-CN")
            }
            else -> {
                // do nothing
            }
        }
    }
}

private const val ACCEPT_LANGUAGE_HEADER = "accept-language"
private const val ACCEPT_LANGUAGE_ZH = "zh-cn"
private const val ACCEPT_LANGUAGE_EN = "en-us"

private const val SOURCE_HEADER = "source"
private const val X_SOURCE_HEADER = "x-source"

private const val DEVICE_ID_HEADER = "x-device-id"

private const val X_LANGUAGE_HEADER = "x-language"
private const val X_LANGUAGE_ZH = "zh_CN"
private const val X_LANGUAGE_EN = "en_US"

private const val API_KEY_HEADER = "api-key"

private const val GW_X_API_KEY = "x-api-key"
private const val GW_X_DEVICE_INFO = "x-device-info"
