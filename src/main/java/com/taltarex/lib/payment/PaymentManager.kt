package com.taltarex.lib.payment

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.taltarex.lib.payment.alipay.AliPayResult
import com.taltarex.lib.payment.alipay.AliPaymentData
import com.taltarex.lib.payment.alipay.Alipay
import com.taltarex.lib.payment.wx.WeChatPay
import com.taltarex.lib.payment.wx.WeChatPaymentData

/**
 * Hands a payment to Alipay or WeChat Pay and reports the outcome to the callback. A screen makes
 * one for itself; results that arrive after the fragment has left are dropped.
 */
class PaymentManager(private val activity: Activity, private val fragment: Fragment) {

    interface Callback {
        fun onPaySuccess(result: String? = null)
        fun onPayFail(error: PaymentError)
    }

    companion object {
        /**
         * Registers the WeChat app id; Alipay needs no set-up.
         */
        fun init(context: Context, appId: String, isDebug: Boolean) {
            WeChatPay.init(context, appId, isDebug)
        }

        fun isAlipayInstalled(context: Context): Boolean = Alipay.isInstalled(context)
    }

    fun pay(data: PaymentData, callback: Callback) {
        val miniProgram = data.paymentMode == "1"
        when (data) {
            is AliPaymentData -> if (miniProgram) {
                // The outcome is not reported back: the screen queries the order when it resumes.
                Alipay.launchMiniProgramPayment(activity, data.orderUnionId.orEmpty())
            } else {
                val handler = Handler(Looper.getMainLooper()) { msg ->
                    val result = msg.obj as? AliPayResult
                    if (result != null && fragment.isAdded) Alipay.processAliPayResult(result, callback)
                    true
                }
                Alipay.pay(activity, handler, data.orderInfo)
            }
            is WeChatPaymentData -> if (miniProgram) {
                WeChatPay.payViaMiniProgram(data.orderUnionId.orEmpty(), callback)
            } else {
                WeChatPay.pay(data.partnerId, data.prepayId, data.nonceStr, data.timeStamp, data.sign, callback)
            }
        }
    }
}
