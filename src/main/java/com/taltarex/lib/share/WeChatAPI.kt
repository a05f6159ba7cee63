package com.taltarex.lib.share

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The one WeChat API object of the app (login, share and pay use it). getInstance makes and
 * registers it on first call; later calls return the same object.
 */
object WeChatAPI {
    var wxApi: IWXAPI? = null
        private set

    @Synchronized
    fun getInstance(context: Context, appId: String, isDebug: Boolean): IWXAPI =
        wxApi ?: WXAPIFactory.createWXAPI(context.applicationContext, appId, !isDebug).also {
            it.registerApp(appId)
            wxApi = it
        }

    fun isWxAppInstalled(): Boolean = wxApi?.isWXAppInstalled == true
}
