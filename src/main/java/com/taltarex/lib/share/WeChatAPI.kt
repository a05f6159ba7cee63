package com.taltarex.lib.share

import android.content.Context
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Holds the one WeChat open-SDK handle that sign-in, sharing and payment use.
 */
object WeChatAPI {

    var wxApi: IWXAPI? = null
        private set

    /**
     * Creates the handle on the first call and registers the app id; later calls return it.
     */
    fun getInstance(context: Context, appId: String?, isDebug: Boolean): IWXAPI? {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.applicationContext, appId, !isDebug).apply {
                registerApp(appId)
            }
        }
        return wxApi
    }

    fun isWxAppInstalled(): Boolean = wxApi?.isWXAppInstalled == true
}
