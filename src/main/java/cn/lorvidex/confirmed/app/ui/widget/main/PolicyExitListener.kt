/*
 * Dialog handler that finishes the MainActivity it was given, whatever dialog invoked it.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.appcompat.app.AlertDialog

class PolicyExitListener(private val activity: MainActivity) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        activity.finish()
    }
}
