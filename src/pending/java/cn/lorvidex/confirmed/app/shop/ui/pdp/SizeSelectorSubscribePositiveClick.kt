/*
 * Handles the positive button of the subscribe dialog: records the click with the fragment's
 * tracker, then sends the user to the system notification preferences from the host activity.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.appcompat.app.AlertDialog

import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

import com.taltarex.lib.utils.NotificationUtil

/** Positive button of the subscribe popup: tracks the click and opens notification settings. */
internal class SizeSelectorSubscribePositiveClick(private val fragment: SizeSelectorBottomSheetDialogFragment,
                                                 private val builder: CoreAlertDialog.Builder) : Function1<AlertDialog, Unit> {

    override fun invoke(baseAlertDialog: AlertDialog) {
        // Tracking runs first, so the click is recorded before the app hands off to system
        // settings.
        this.fragment.mTracker.trackPopupClick(getSensorScreen(this.fragment), this.builder.title, "PDP", this.builder.positiveText)
        // requireActivity throws if the fragment is detached; the callback passed here does
        // nothing when invoked.
        NotificationUtil.goToSystemNotificationPreference(this.fragment.requireActivity(), SizeSelectorSubscribeSettingsAction(this.fragment))
    }

}
