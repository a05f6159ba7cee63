/*
 * Wraps the Getui PushManager singleton for setup, aliases, the badge, turning push on and off,
 * and click feedback. init initializes the SDK and routes its debug log into log, which discards
 * it. The other calls return without effect on a null Context or missing input. Aliases are
 * MD5-hashed and lowercased on both bind and unbind, so one raw alias always maps to the same SDK
 * alias.
 */
package com.taltarex.lib.getui

import android.content.Context
import com.igexin.sdk.PushManager
import com.blankj.utilcode.util.EncryptUtils

object GetuiManager {
    private fun log(msg: Any?) {
    }

    private fun generateMessageId(taskId: String): String {
        val messageId = EncryptUtils.encryptMD5ToString(taskId + System.currentTimeMillis())
        // Appending the current time makes repeated calls for one task give different IDs; if the
        // MD5 helper yields null, the unhashed concatenation is used instead.
        return messageId ?: (taskId + System.currentTimeMillis())
    }

    //绑定别名
    fun bindAlias(context: Context?, alias: String?) {
        if (alias.isNullOrEmpty() || context == null) {
            return
        }
        val md5Alias = EncryptUtils.encryptMD5ToString(alias)?.lowercase()
        PushManager.getInstance().bindAlias(context, md5Alias)
    }

    //清除角标
    fun clearBadge(context: Context?) {
        if (context == null) {
            return
        }
        PushManager.getInstance().setHwBadgeNum(context, 0)
    }

    //关闭推送
    fun disable(context: Context?) {
        if (context == null) {
            return
        }
        PushManager.getInstance().turnOffPush(context)
    }

    //打开推送
    fun enable(context: Context?) {
        if (context == null) {
            return
        }
        PushManager.getInstance().turnOnPush(context)
    }

    fun init(context: Context): PushManager {
        PushManager.getInstance().initialize(context)
        PushManager.getInstance().setDebugLogger(context) { log(it) }
        return PushManager.getInstance()
    }

    fun sendFeedbackMessage(
        context: Context?,
        taskId: String,
        messageId: String,
        actionId: Int
    ) {
        // Int.MIN_VALUE acts as a no-action marker, so nothing is sent for it or for an empty
        // taskId.
        if (taskId.isEmpty() || actionId == Int.MIN_VALUE) {
            return
        }
        val newMessageId = messageId.ifEmpty {
            generateMessageId(taskId)
        }
        context ?: return
        PushManager.getInstance().sendFeedbackMessage(context, taskId, newMessageId, actionId)
    }

    //解绑别名
    fun unbindAlias(context: Context?, alias: String?) {
        if (context == null || alias.isNullOrEmpty()) {
            return
        }
        val md5Alias = EncryptUtils.encryptMD5ToString(alias)?.lowercase()
        PushManager.getInstance().unBindAlias(context, md5Alias, true)
    }
}
