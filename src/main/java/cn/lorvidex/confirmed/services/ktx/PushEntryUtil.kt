/*
 * Carries push-notification details through an Intent. putToIntent stores ids, the name, the
 * deeplink and the tracking object serialised to JSON as extras, and points the intent at the main
 * activity. popFromIntent reads the keys back and removes each string extra it finds, so a second
 * pop on the same intent gets nulls. Tracking data that fails to parse arrives as null.
 */
package cn.lorvidex.confirmed.services.ktx

import android.content.Context
import android.content.Intent

import androidx.core.os.bundleOf

import cn.lorvidex.confirmed.services.entity.PushEntry

import com.blankj.utilcode.util.GsonUtils

object PushEntryUtil {

    private const val KEY_PN_MESSAGE_ID = "pnId"

    private const val KEY_PN_TASK_ID = "gttask"

    private const val KEY_PN_ACTION_ID = "gtaction"

    private const val KEY_PN_NAME = "pnName"

    private const val KEY_DEEPLINK = "deeplink"

    private const val KEY_DATA_TRACKING = "dataTracking"

    /**
     * Takes the key out of the extras bundle and writes the bundle back with replaceExtras, so
     * each value is handed out once. A missing key or a non-string value leaves the extras
     * unchanged and gives null.
     */
    private fun popStringFromIntentExtras(intent: Intent?, key: String): String? {
        intent ?: return null
        var result: String? = null
        intent.extras?.let {
            it.getString(key)?.let { value ->
                it.remove(key)
                intent.replaceExtras(it)
                result = value
            }
        }

        return result

    }

    fun popFromIntent(
        intent: Intent?,
        cb: (
            pnMsgId: String?,
            pnTaskId: String?,
            pnActionId: String?,
            pnName: String?,
            deeplink: String?,
            dataTracking: PushEntry.DataTracking?
        ) -> Unit
    ) {
        // Each key is popped as it is mapped, so these five extras are gone from the intent after
        // this step.
        val result: Map<String, String?> =
            listOf(
                KEY_PN_MESSAGE_ID,
                KEY_PN_NAME,
                KEY_PN_TASK_ID,
                KEY_PN_ACTION_ID,
                KEY_DEEPLINK
            ).associateBy({ it }, { key -> popStringFromIntentExtras(intent, key) })

        // Any exception while parsing the tracking JSON is swallowed and yields null tracking
        // data.
        val dataTracking = try {
            GsonUtils.fromJson(
                popStringFromIntentExtras(intent, KEY_DATA_TRACKING),
                PushEntry.DataTracking::class.java
            )
        } catch (e: Exception) {
            null
        }

        cb(
            result[KEY_PN_MESSAGE_ID],
            result[KEY_PN_TASK_ID],
            result[KEY_PN_ACTION_ID],
            result[KEY_PN_NAME],
            result[KEY_DEEPLINK],
            dataTracking
        )
    }

    fun putToIntent(
        context: Context,
        intent: Intent,
        pnMsgId: String? = null,
        pnTaskId: String? = null,
        pnName: String? = null,
        pushEntry: PushEntry?
    ): Intent {
        // The tracking object is stored as a JSON string, the form popFromIntent parses back.
        // Absent ids or a missing pushEntry are stored as null extras.
        val bundle =
            bundleOf(
                KEY_DEEPLINK to pushEntry?.deeplink,
                KEY_DATA_TRACKING to GsonUtils.toJson(pushEntry?.dataTracking),
                KEY_PN_MESSAGE_ID to pnMsgId,
                KEY_PN_NAME to pnName,
                KEY_PN_TASK_ID to pnTaskId,
            )

        intent.putExtras(bundle)
        intent.setClassName(context, "cn.lorvidex.confirmed.app.ui.widget.main.MainActivity")
        // NEW_TASK allows starting from a non-activity context. SINGLE_TOP reuses a main activity
        // already on top instead of stacking another one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

        return intent
    }
}
