/*
 * Turns broadcasts into token callbacks: onReceive matches the intent action against the companion
 * constants and calls the matching method on the listener passed in.
 */
package cn.lorvidex.confirmed.app.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TokenEventBroadcastReceiver(private val listener: TokenEventCallback) : BroadcastReceiver() {

    companion object {
        const val ACCESS_TOKEN_EXPIRED_ACTION = "ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION"
        const val NEW_TOKEN_ACTION = "NEW_TOKEN__RECEIVER_INTENT_ACTION"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent, or any other action, matches no branch and is ignored.
        when (intent?.action) {
            ACCESS_TOKEN_EXPIRED_ACTION -> listener.onAccessTokenExpired()
            NEW_TOKEN_ACTION -> listener.onNewToken()
        }
    }

    interface TokenEventCallback {
        fun onAccessTokenExpired()
        fun onNewToken()
    }

}
