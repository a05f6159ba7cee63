/*
 * One test builds a PriorityDialogManager on a bare FragmentActivity, with fake PriorityDialogs
 * whose popup records the dialog's name and reports it shown through onShow. The test queues
 * dialogs at three priorities and idles the main looper before each check of which popups have
 * run.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The queue behind the app's alert dialogs: one dialog at a time, the highest priority first, the next on dismiss. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriorityDialogManagerTest {
    @Test
    fun oneAtATimeHighestFirstNextOnDismiss() {
        val manager = PriorityDialogManager(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val shown = mutableListOf<String>()
        fun dialog(name: String, level: Int) = object : PriorityDialog {
            override val manager = manager
            override val priority = level
            override fun popup() { shown += name; manager.onShow(this) }
        }
        val high = dialog("high", PriorityDialog.POPUP_PRIORITY_HIGHEST)
        val normal = dialog("normal", PriorityDialog.POPUP_PRIORITY_NORMAL)
        // A plain enquene only queues, so nothing pops before process is asked for, as the empty
        // list after idling shows.
        manager.enquene(dialog("low", PriorityDialog.POPUP_PRIORITY_LOWEST))
        manager.enquene(normal)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), shown)

        // Only high pops, although three dialogs wait and processing is asked for twice: one
        // dialog at a time, the highest first.
        manager.enquene(high, processNow = true)
        manager.process()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("high"), shown)

        // Each dismissal pops the next queued dialog by priority, so normal follows high and low
        // follows normal.
        manager.onDismiss(high)
        shadowOf(Looper.getMainLooper()).idle()
        manager.onDismiss(normal)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("high", "normal", "low"), shown)
    }
}
