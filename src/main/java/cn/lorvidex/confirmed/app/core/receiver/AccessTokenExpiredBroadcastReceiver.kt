/*
 * Wraps a callback in a broadcast receiver, so every broadcast it receives calls onTokenExpired.
 * ACCESS_TOKEN_EXPIRED_ACTION is the action string defined for that broadcast.
 */
package cn.lorvidex.confirmed.app.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AccessTokenExpiredBroadcastReceiver(private val mHandler: TokenExpiredCallback) : BroadcastReceiver() {

    interface TokenExpiredCallback {
        fun onTokenExpired()
    }

    companion object {
        const val ACCESS_TOKEN_EXPIRED_ACTION = "ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        mHandler.onTokenExpired()
    }
}
