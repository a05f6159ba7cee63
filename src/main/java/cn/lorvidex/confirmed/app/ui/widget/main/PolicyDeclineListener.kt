/*
 * Policy-dialog decline handler: it dismisses the dialog, then passes the stored showed flag and
 * accepted=false to the callback.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.appcompat.app.AlertDialog

class PolicyDeclineListener(private val callback: (showed: Boolean, accepted: Boolean) -> Unit, private val showed: Boolean) :
    (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        dialog.dismiss()
        callback(showed, false)
    }
}
