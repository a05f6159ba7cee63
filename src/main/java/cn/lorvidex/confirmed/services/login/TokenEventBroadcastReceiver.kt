/*
 * Dispatches app broadcasts to the Handler given at construction, choosing the callback by the
 * intent's action string. Each intent is first passed to PushAutoTrackHelper and logged, and only
 * then matched against the companion's action constants. For some actions, string extras are read
 * from the intent and passed on. An extra that is absent reaches the handler as null. An action
 * that matches no constant, or a null one, calls nothing.
 */
package cn.lorvidex.confirmed.services.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.taltarex.lib.logger.LoggingPlugin

class TokenEventBroadcastReceiver(private val handler: Handler) : BroadcastReceiver(), LoggingPlugin {

    override fun onReceive(context: Context?, intent: Intent?) {
        // This tracking call and the log line run for every broadcast, including ones with unknown
        // actions.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        d("onReceiveMessageData, onReceive ${intent?.action}")
        // With a null intent the action is null and matches no branch, so the later `intent.`
        // reads are only reached with a non-null intent.
        when(intent?.action) {
            INTENT_ACTION_ACCESS_TOKEN_EXPIRED -> { handler.onAccessTokenExpired() }
            INTENT_ACTION_LOGOUT_UPDATE -> { handler.onLogoutUpdate() }
            INTENT_ACTION_SERVER_MAINTENANCE -> {
                // getStringExtra returns null when the key is missing, which is why the Handler
                // parameters are nullable.
                val title = intent.getStringExtra("title")
                val detail = intent.getStringExtra("detail")
                handler.onServerMaintenance(title, detail)
             }
            INTENT_ACTION_UNPAID_ORDER_UPDATE -> {
                val id = intent.getStringExtra("id")
                handler.onUnpaidOrderUpdate(id)
            }
            INTENT_ACTION_CGS_INVITE -> {
                handler.refreshCgsCache()
            }
            INTENT_ACTION_STORYLINE_CHAT_NEW -> {
                val iconUrl = intent.getStringExtra("icon")
                val endorserName = intent.getStringExtra("endorserName")
                val content = intent.getStringExtra("content")
                val eventId = intent.getStringExtra("eventId")
                val endorserId = intent.getStringExtra("endorserId")
                // Arguments go in the Handler's parameter order: icon, endorserName, content,
                // eventId, endorserId.
                handler.onStorylineChatNew(iconUrl, endorserName, content, eventId, endorserId)
            }
            INTENT_ACTION_NEW_TOKEN -> {
                handler.onNewToken()

            }
        }
    }

    /**
     * Each of the seven methods matches exactly one of the seven action constants below.
     */
    interface Handler {
        fun onAccessTokenExpired()
        fun onServerMaintenance(title: String?, detail: String?)
        fun onLogoutUpdate()
        fun onUnpaidOrderUpdate(id: String?)
        fun onStorylineChatNew(
            icon: String?,
            endorserName: String?,
            content: String?,
            eventId: String?,
            endorserId: String?
        )
        fun onNewToken()

        fun refreshCgsCache()
    }

    /**
     * A sender must use these exact strings, because the `when` compares the action by plain
     * string equality.
     */
    companion object {
        const val INTENT_ACTION_CGS_INVITE = "CGS_INVITE_INTENT_ACTION"
        const val INTENT_ACTION_ACCESS_TOKEN_EXPIRED = "ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION"
        const val INTENT_ACTION_LOGOUT_UPDATE = "LOGOUT_UPDATE_INTENT_ACTION"
        const val INTENT_ACTION_UNPAID_ORDER_UPDATE = "UNPAID_ORDER_UPDATE_INTENT_ACTION"
        const val INTENT_ACTION_SERVER_MAINTENANCE = "SERVER_MAINTENANCE_INTENT_ACTION"
        const val INTENT_ACTION_STORYLINE_CHAT_NEW = "INTENT_ACTION_STORYLINE_CHAT_NEW"
        const val INTENT_ACTION_NEW_TOKEN = "NEW_TOKEN_RECEIVER_INTENT_ACTION"
    }
}
