/*
 * Receives results from the WeChat SDK: on creation and on each new intent it passes the intent to
 * the shared WeChatAPI.wxApi handler, which calls back onReq or onResp on this activity. A login
 * response becomes an auth code, or the string "error", which is passed to LoginHelper on the main
 * dispatcher. A mini-program response passes its extMsg to WeChatPay. The activity finishes after
 * every response, of any type, while the other overrides only wrap the superclass calls with
 * instrumentation hooks.
 */
package cn.lorvidex.confirmed.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import cn.lorvidex.confirmed.services.login.LoginHelper
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.taltarex.lib.payment.wx.WeChatPay
import com.taltarex.lib.share.WeChatAPI
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@NBSInstrumented
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The touch is reported to gesture instrumentation first, and the result comes from the
        // superclass alone.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        // If WeChatAPI.wxApi is null, the intent is skipped, no onResp arrives, and nothing here
        // calls finish.
        WeChatAPI.wxApi?.handleIntent(intent, this);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // A result delivered to an instance that is already running goes through the same handler
        // as in onCreate.
        WeChatAPI.wxApi?.handleIntent(intent, this);
    }

    override fun onReq(req: BaseReq?) {
        // Requests are only logged, and a null req is logged as "null".
        Log.d("onReq",req.toString())
    }

    @DelicateCoroutinesApi
    override fun onResp(resp: BaseResp?) {
        // A null resp gives a null type, which matches no branch, so the activity just finishes.
        when (resp?.type) {
            //  处理登录事件
            ConstantsAPI.COMMAND_SENDAUTH -> {
                handleWechatLogin(resp)
            }
            //  小程序支付回调
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                // The safe cast yields null for any other response class, and a null extString is
                // still passed to handleMiniProgramResponse.
                val response = resp as? WXLaunchMiniProgram.Resp
                val extString = response?.extMsg
                WeChatPay.handleMiniProgramResponse(extString)
            }
        }
        // Runs for every response, including types that match no branch above.
        finish()
    }

    @DelicateCoroutinesApi
    private fun handleWechatLogin(resp: BaseResp) {
        // Any errCode other than ERR_OK collapses to the literal "error", so LoginHelper receives
        // a string either way. On ERR_OK the unchecked cast throws ClassCastException if resp is
        // not a SendAuth.Resp.
        val code = if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val wxSendAuth = resp as SendAuth.Resp
            wxSendAuth.code
        } else {
            "error"
        }
        // GlobalScope is not tied to this activity, so the coroutine still runs after onResp calls
        // finish right after this returns.
        GlobalScope.launch(Dispatchers.Main) {
            LoginHelper.receiveWechatAuthCode(code)
        }
    }


    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }


    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }

    override fun onStop() {
        // Unlike the other lifecycle hooks, stop makes a single instrumentation call before the
        // superclass call and has no end call.
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }

}
