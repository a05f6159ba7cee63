/*
 * Handles push SDK callbacks: stores the client id, logs state changes, tracks notifications
 * arriving and being clicked, and turns pass-through payloads into a notification or a broadcast.
 * onReceiveMessageData passes the message to process. process tries processAsDeeplink first and
 * calls processAsInAppMsg only when that returns false. Tracker, application and AppSpManager are
 * looked up lazily on first use. Handling errors are logged through e and never rethrown.
 */
package cn.lorvidex.confirmed.app.push

import android.app.Application
import android.content.Context
import android.content.Intent

import cn.lorvidex.comfirmed.services.analytics.Tracker
import cn.lorvidex.comfirmed.services.analytics.TrackerImpl
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.InAppMsg
import cn.lorvidex.confirmed.services.entity.PushEntry
import cn.lorvidex.confirmed.services.ktx.PushEntryUtil
import cn.lorvidex.confirmed.services.utils.BroadcastHelper

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.taltarex.lib.getui.GetuiManager
import com.taltarex.lib.logger.LoggingPlugin
import com.blankj.utilcode.util.GsonUtils
import com.taltarex.lib.utils.NotificationUtil

import org.json.JSONException

class PushIntentService : GTIntentService(), LoggingPlugin {

    private val mTracker: Tracker by lazy {
        TrackerImpl.getInstance()
    }

    private val app: Application by lazy {
        application
    }

    private val mAppSpManager: AppSpManager by lazy {
        AppSpManager.instance
    }


    /**
     * A null message or null payload returns without tracking, notifying or broadcasting.
     */
    private fun process(data: GTTransmitMessage?) {
        data?.let {
            try {
                val payloadStr = it.payload?.decodeToString() ?: return
                if (!processAsDeeplink(data, payloadStr)) {
                    processAsInAppMsg(data, payloadStr)
                }
            } catch (t: Exception) {
                e(t)
            }
        }
    }

    private fun processAsDeeplink(data: GTTransmitMessage, payload: String): Boolean {
        try {
            d("onReceiveMessageData, processAsDeeplink")
            val pushEntity = GsonUtils.fromJson(payload, PushEntry::class.java)
            // A payload without a deeplink, or one that fails to parse, returns false so that
            // process falls back to the in-app path.
            pushEntity.deeplink ?: return false
            // Receipt is tracked before the notification is posted, using empty strings for a
            // missing id or title.
            mTracker.trackPnReceived(data.messageId.orEmpty(), pushEntity.title.orEmpty(), pushEntity.dataTracking)

            // show the notification
            NotificationUtil.notifyDeepLink(app,
                    pushEntity.title.orEmpty(),
                    pushEntity.body.orEmpty(),
                    PushEntryUtil.putToIntent(applicationContext,
                            Intent(Intent.ACTION_VIEW),
                            data.messageId.orEmpty(),
                            data.taskId.orEmpty(),
                            pushEntity.title.orEmpty(),
                            pushEntity)
            )
            // Returning true stops process from also parsing the payload as an in-app message.
            return true
        } catch (t: Exception) {
            e(t)
            return false
        }
    }

    private fun processAsInAppMsg(data: GTTransmitMessage, payload: String): Boolean {
        try {
            d("onReceiveMessageData, processAsInAppMsg")
            val inAppMsg = GsonUtils.fromJson(payload, InAppMsg::class.java)
            // isCgs is checked first, so a message matching both kinds sends only the CGS
            // broadcast.
            if (inAppMsg.isCgs()) {
                d("onReceiveMessageData, sendBroadcast INTENT_ACTION_CGS_INVITE")
                BroadcastHelper.getInstance(app).sendBroadcast(Intent().apply {
                    action = "CGS_INVITE_INTENT_ACTION"
                    addCategory(Intent.CATEGORY_DEFAULT)
                })
            } else if (inAppMsg.isStorylinePush()) {
                d("onReceiveMessageData, sendBroadcast INTENT_ACTION_STORYLINE_CHAT_NEW")
                BroadcastHelper.getInstance(app).sendBroadcast(Intent().apply {
                    action = "INTENT_ACTION_STORYLINE_CHAT_NEW"
                    with(System.currentTimeMillis()) {
                        // The storyline broadcast passes the message's endorser, brief and event
                        // fields as string-keyed extras.
                        putExtra("icon", inAppMsg.endorserProfileImageUrl)
                        putExtra("endorserName", inAppMsg.endorserName)
                        putExtra("content", inAppMsg.messageBrief)
                        putExtra("eventId", inAppMsg.eventId)
                        putExtra("endorserId", inAppMsg.endorserId)
                    }
                    addCategory(Intent.CATEGORY_DEFAULT)
                })
            } else {
                // Messages of neither kind are ignored; process does not use the result.
                return false
            }
            return true
        } catch (t: Exception) {
            e(t)
        }
        return false
    }

    /**接收 cid **/
    override fun onReceiveClientId(context: Context?, clientid: String?) {
        d("onReceiveClientId, cid: $clientid")
        // Stored so that other code can read the client id from AppSpManager later.
        mAppSpManager.gtClientId = clientid
    }

    /**处理透传消息 **/
    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        // The analytics helper sees the raw message before this service's own handling.
        PushAutoTrackHelper.onGeTuiReceiveMessageData(msg)

        val messageId = msg?.messageId
        // Decoded here only for the log line; process decodes the payload again.
        val payload = msg?.payload?.decodeToString()

        d("onReceiveMessageData, messageId: $messageId, payload: $payload")
        process(msg)
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        d("onReceiveOnlineState: $online")
    }

    /**个推反馈回执 **/
    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        d("onReceiveCommandResult, pid: $cmdMessage")
    }

    @Throws(JSONException::class)
    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        // Missing id or title is tracked as an empty string with no tracking data, as in
        // onNotificationMessageClicked.
        mTracker.trackPnReceived(msg?.messageId ?: "", msg?.title ?: "", null)
        d("onNotificationMessageArrived, title: ${msg?.title}, content: ${msg?.content}")
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        PushAutoTrackHelper.onGeTuiNotificationClicked(msg)
        mTracker.trackPnOpened(msg?.messageId ?: "", msg?.title ?: "", null)
        // Sends click feedback for the message's task and message ids, with empty strings when
        // they are absent.
        GetuiManager.sendFeedbackMessage(context, msg?.taskId ?: "", msg?.messageId ?: "", 60002)
        d("onNotificationMessageClicked, title: ${msg?.title}, content: ${msg?.content}")
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {
        d("onReceiveServicePid, pid: $pid")
    }
}
