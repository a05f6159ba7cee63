/*
 * Starts Alipay payments and maps their outcomes to PaymentManager callbacks. isInstalled checks
 * whether any activity on the device handles the alipays scheme. launchMiniProgramPayment opens an
 * Alipay mini program through that scheme. pay runs the blocking SDK call on a new thread and
 * posts the AliPayResult as the message object to the caller's Handler, which can then pass it to
 * processAliPayResult.
 */
package com.taltarex.lib.payment.alipay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import com.alipay.sdk.app.PayTask
import com.taltarex.lib.payment.PaymentError
import com.taltarex.lib.payment.PaymentManager
import java.net.URLEncoder
import kotlin.text.Charsets

object Alipay {

    private fun encode(value: String) = URLEncoder.encode(value, Charsets.UTF_8.name())

    fun isInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    fun launchMiniProgramPayment(activity: Activity, orderUnionId: String) {
        val query = "orderUnionId=$orderUnionId&source=CFM"
        // The whole query is URL-encoded so its & and = stay inside the single query parameter of
        // the outer scheme.
        val scheme = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_MINI_APP_ID&page=pages/payModule/pages/index/index&query=${encode(query)}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme))
        activity.startActivity(intent)
    }

    fun pay(activity: Activity, handler: Handler, orderInfo: String) {
        // payV2 blocks until the SDK finishes, so it runs off the calling thread; only the Handler
        // brings the result back.
        Thread({
            val task = PayTask(activity)
            val result = task.payV2(orderInfo, true).run(::AliPayResult)
            handler.sendMessage(Message.obtain().apply { obj = result })
        }).start()
    }

    fun processAliPayResult(aliPayResult: AliPayResult, payCallback: PaymentManager.Callback) {
        // Only 9000 passes the result string on; 8000 and 6004 also count as success, but without
        // it. Any other status, including null, is a failure.
        when (aliPayResult.resultStatus) {
            "9000" -> payCallback.onPaySuccess(aliPayResult.result)
            "8000" -> payCallback.onPaySuccess()
            "6004" -> payCallback.onPaySuccess()
            "6001" -> payCallback.onPayFail(PaymentError.ALIPAY_USER_CANCELED)
            "6002" -> payCallback.onPayFail(PaymentError.ALIPAY_FAILED)
            "4000" -> payCallback.onPayFail(PaymentError.ALIPAY_FAILED)
            "5000" -> payCallback.onPayFail(PaymentError.ALIPAY_FAILED)
            else -> payCallback.onPayFail(PaymentError.ALIPAY_FAILED)
        }
    }
}
