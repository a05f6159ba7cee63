/*
 * Confirm action for the notification permission dialog: it first dispatches redirection code 4
 * with flag true through the fragment's ctaRedirection, then opens the system notification
 * settings.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.appcompat.app.AlertDialog
import com.taltarex.lib.utils.NotificationUtil

internal class NotificationPermissionAction(private val fragment: ProductDetailScreenFragment) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        fragment.ctaRedirection.dispatch(
            fragment.mRedirectionVm, 4,
            true
        )
        // requireActivity throws if the fragment is detached by the time the button fires.
        NotificationUtil.goToSystemNotificationPreference(
            fragment.requireActivity(),
            NotificationSettingsCallback(fragment)
        )
    }
}
