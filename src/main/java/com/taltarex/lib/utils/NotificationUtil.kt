/*
 * Posts simple notifications on one default channel and helps with notification settings.
 * createDefaultChannel registers the channel under DEFAULT_CHANNEL_ID, which
 * getNotificationBuilder then uses, so the channel should exist before notifyDeepLink posts
 * anything. notifyDeepLink builds the notification, attaches an immutable PendingIntent wrapping
 * the caller's Intent, and posts it under a time-based id. The remaining helpers check whether
 * notifications are enabled, read the app's label, and open the system notification settings
 * screen.
 */
package com.taltarex.lib.utils

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random

object NotificationUtil {

    const val DEFAULT_CHANNEL_ID = "default.id"

    fun areSysNotificationsEnabled(context: Context) =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Returns the label only when it is a plain String, so a styled CharSequence label yields
     * null. If the package lookup fails, the label is "Unknown".
     */
    fun getAppLable(context: Context): String? {
        val pm = context.packageManager
        val applicationInfo: ApplicationInfo? = try {
            pm.getApplicationInfo(context.applicationInfo.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val applicationName =
            (if (applicationInfo != null) pm.getApplicationLabel(applicationInfo) else "Unknown")
        return applicationName as? String
    }

    fun createDefaultChannel(application: Application) {
        val notificationManager: NotificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel's user-visible name is the app label, and it uses default importance.
        val mChannel =
            NotificationChannel(DEFAULT_CHANNEL_ID, getAppLable(application), NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(mChannel)
    }

    fun goToSystemNotificationPreference(activity: Activity, failureCb: (() -> Unit)? = null) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing settings screen triggers the callback. Any other exception from
            // startActivity propagates to the caller.
            failureCb?.invoke()
        }
    }

    /**
     * A fresh random request code keeps each PendingIntent distinct. Without it,
     * FLAG_UPDATE_CURRENT would overwrite the extras of an intent already attached to an earlier
     * notification.
     */
    private fun pendingIntentRequestCode(): Int {
        return Random.nextInt()
    }

    private fun getContentIntent(context: Context, resultIntent: Intent) = PendingIntent.getActivity(
        context,
        pendingIntentRequestCode(),
        resultIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Clearing DEFAULT_SOUND from DEFAULT_ALL keeps vibration and lights but silences the
     * notification. Both the small and large icons come from the application icon resource.
     */
    private fun getNotificationBuilder(
        app: Context, title: String, alert: String, autoCancel: Boolean = true
    ) = NotificationCompat.Builder(app, DEFAULT_CHANNEL_ID)
        .setAutoCancel(autoCancel)
        .setDefaults(Notification.DEFAULT_ALL and Notification.DEFAULT_SOUND.inv())
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentTitle(title)
        .setContentText(alert)
        .setLargeIcon(
            BitmapFactory.decodeResource(
                app.resources, app.applicationInfo.icon
            )
        )
        .setSmallIcon(app.applicationInfo.icon)

    /**
     * @param [resultIntent] 支持超链接
     */
    fun notifyDeepLink(context: Context, title: String, text: String, resultIntent: Intent) {
        val builder = getNotificationBuilder(context, title, text)

        // Tapping the notification starts resultIntent. The id is the current time in milliseconds
        // truncated to Int, so successive calls add new notifications rather than replacing
        // earlier ones.
        val contentIntent = getContentIntent(context, resultIntent)
        builder.setContentIntent(contentIntent)

        // Gets an instance of the NotificationManager service
        val mNotifyMgr = NotificationManagerCompat.from(context)

        // Builds the notification and issues it.
        mNotifyMgr.notify(System.currentTimeMillis().toInt(), builder.build())
    }
}
