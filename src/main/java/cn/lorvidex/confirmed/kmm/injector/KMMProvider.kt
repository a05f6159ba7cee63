package cn.lorvidex.confirmed.kmm.injector

import cn.lorvidex.confirmed.kmm.bridge.IKmmCallback

/**
 * What the app hands the shared module: its hosts, keys and device, the current language and role,
 * the bot-manager sensor data, the login/logout callbacks and extra OkHttp interceptors.
 */
interface KMMProvider {
    val appInfo: AppInfo
    val akamaiSensorData: String
    val isLanguageChinese: Boolean
    val isEmployee: Boolean
    val kmmCallback: IKmmCallback
    val extraData: AndroidExtraData?
}
