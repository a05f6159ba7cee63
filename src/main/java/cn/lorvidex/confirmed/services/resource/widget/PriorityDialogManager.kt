/*
 * Queues dialogs and shows one at a time. enquene adds a dialog and can call process at once. Once
 * the owner is at least created and nothing is showing, process polls the queue head and calls
 * popup. Dialogs report back through onShow and onDismiss, and each dismissal runs process again
 * for the next one.
 */
package cn.lorvidex.confirmed.services.resource.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.taltarex.lib.logger.LoggingPlugin

import java.util.PriorityQueue

class PriorityDialogManager(private val mLifecycleOwner: LifecycleOwner) : PriorityQueue<PriorityDialog>(), LoggingPlugin {
    private var mIsShowing = false

    fun isShowing(): Boolean = mIsShowing

    fun enquene(dialog: PriorityDialog, processNow: Boolean = false) {
        add(dialog)
        if (processNow) {
            process()
        }
    }

    fun onShow(dialog: PriorityDialog) {
        d("showed")
        mIsShowing = true
    }

    fun onDismiss(dialog: PriorityDialog) {
        d("dismissed")
        mIsShowing = false
        process()
    }

    fun process() {
        mLifecycleOwner.lifecycleScope.launchWhenCreated {
            if (!mIsShowing) {
                val dialog = poll()
                dialog?.popup()
            }
        }
    }
}
