/*
 * Sends WeChat pay and mini-program requests through the shared WeChatAPI client and relays
 * replies to one stored PaymentManager.Callback. init must run first, so that appId is set and the
 * client exists. pay and payViaMiniProgram overwrite the callback. Results come back later in one
 * of two ways: handleIntent, which dispatches to onResp, or handleMiniProgramResponse, which also
 * clears the callback.
 */
package com.taltarex.lib.payment.wx

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.taltarex.lib.payment.PaymentError
import com.taltarex.lib.payment.PaymentManager
import com.taltarex.lib.share.WeChatAPI

object WeChatPay : IWXAPIEventHandler {
    /**
     * Shared across calls, so a new payment replaces the callback of one still pending.
     */
    var callback: PaymentManager.Callback? = null
    var appId: String? = null

    fun init(context: Context, appId: String, isDebug: Boolean) {
        this.appId = appId
        WeChatAPI.getInstance(context, appId, isDebug)
    }

    fun pay(partnerId: String, prepayId: String, nonceStr: String,
            timeStamp: String, sign: String, callback: PaymentManager.Callback) {
        this.callback = callback
        val wxApi = WeChatAPI.wxApi
        if (wxApi == null) {
            callback.onPayFail(PaymentError.WECHAT_FAILED)
        } else if (!wxApi.isWXAppInstalled) {
            callback.onPayFail(PaymentError.WECHAT_INSTALL_OR_UPDATE)
        } else if (wxApi.wxAppSupportAPI < 0x22000001) {
            callback.onPayFail(PaymentError.WECHAT_INSTALL_OR_UPDATE)
        } else {
            val wxApi = WeChatAPI.wxApi
            // sendReq only reports whether the request was handed to WeChat; false fails at once,
            // while the payment outcome arrives later through onResp.
            val successful = if (wxApi === null) false else {
                val req = PayReq().apply {
                    this.appId = WeChatPay.appId
                    this.partnerId = partnerId
                    this.prepayId = prepayId
                    packageValue = "Sign=WXPay"
                    this.nonceStr = nonceStr
                    this.timeStamp = timeStamp
                    signType = "MD5"
                    this.sign = sign
                }
                wxApi.sendReq(req)
            }
            if (!successful) {
                callback.onPayFail(PaymentError.WECHAT_FAILED)
            }
        }
    }

    fun payViaMiniProgram(orderUnionId: String, callback: PaymentManager.Callback?) {
        this.callback = callback
        val req = WXLaunchMiniProgram.Req()
        req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
        req.path = "pages/bank-charge/index?source=CFM&orderUnionId=$orderUnionId"
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        // If the client is null, the request is skipped without notifying the callback.
        WeChatAPI.wxApi?.sendReq(req)
    }

    override fun onReq(baseReq: BaseReq?) {}

    override fun onResp(baseResp: BaseResp?) {
        // Only responses of type 5 are handled; other types, and error codes besides the three
        // below, leave the callback unnotified.
        if (baseResp == null || baseResp.type != 5) return
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> callback?.onPaySuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onPayFail(PaymentError.WECHAT_USER_CANCELED)
            BaseResp.ErrCode.ERR_COMM -> callback?.onPayFail(PaymentError.WECHAT_FAILED)
        }
    }

    fun handleIntent(intent: Intent, activity: Activity) {
        // The SDK routes the intent to onResp on this object, then the hosting activity closes
        // without a transition animation.
        WeChatAPI.wxApi?.handleIntent(intent, this)
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    fun handleMiniProgramResponse(extraData: String?) {
        callback?.onPaySuccess(extraData)
        callback = null
    }
}
