/*
 * Fills a NativeAlertDialog.Builder with a prompt to turn on system notifications, then shows it.
 * The settings button reports true to onResult and opens the system notification settings for the
 * activity. The cancel button reports false and sets the systemNotificationTold flag in
 * AppSpManager. Each button passes its click to SensorsDataAutoTrackHelper after its own work.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import android.app.Activity

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.services.resource.widget.NativeAlertDialog

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.taltarex.lib.utils.NotificationUtil

class SystemNotificationDialogConfigurer(
    private val activity: Activity,
    private val onResult: (Boolean) -> Unit,
    private val dialogActivity: Activity,
    private val appSpManager: AppSpManager
) : (NativeAlertDialog.Builder) -> Unit {
    override fun invoke(builder: NativeAlertDialog.Builder) {
        builder.setTitle(activity.getString(R.string.draw_trun_on_notification_title))
        builder.setMessage(R.string.turn_on_notification_message_content)
        builder.setPositiveButton(activity.getString(R.string.app_settings)) {
                dialog, which ->
            onResult(true)
            NotificationUtil.goToSystemNotificationPreference(activity) {}

            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        builder.setNegativeButton(activity.getString(R.string.address_cancel)) { dialog, which ->
            onResult(false)
            // The flag is set only on this path, not when the user goes to settings.
            appSpManager.systemNotificationTold = true

            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }
        // Back press or a touch outside cannot dismiss it, so the user must pick one of the two
        // buttons.
        builder.setCancelable(false)
        builder.show()
    }
}
