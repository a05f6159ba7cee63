/*
 * Policy-dialog accept handler: it stores acceptance through the activity's view model, dismisses
 * the dialog, reports accepted=true to the callback, then updates the tracker's opt-in.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.appcompat.app.AlertDialog

class PolicyAcceptListener(
    private val activity: MainActivity,
    private val callback: (showed: Boolean, accepted: Boolean) -> Unit,
    private val showed: Boolean
) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        activity.mvm.setAcceptPrivacyPolicy(true)
        dialog.dismiss()
        callback(showed, true)
        activity.mTracker.updateOpt_in()
    }
}
