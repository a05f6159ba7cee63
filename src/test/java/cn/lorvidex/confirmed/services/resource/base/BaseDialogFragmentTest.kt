/*
 * Two Robolectric tests check BaseDialogFragment's show(fm) on a bare FragmentActivity under a
 * plain Application. The first test shows that show adds the dialog under its simple class name,
 * and that dismiss sets isDismissed and removes it. The second test shows that a show after the
 * activity has saved its state adds nothing. PlainDialog is a minimal subclass whose view is an
 * empty FrameLayout. The main looper is idled after each step so that queued fragment transactions
 * run before the checks.
 */
package cn.lorvidex.confirmed.services.resource.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dialog base's show/dismiss contract that the screens' late LiveData results rely on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseDialogFragmentTest {

    class PlainDialog : BaseDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())
    }

    @Before
    fun plainPreferences() {
        // The Android keystore behind encrypted preferences is not there under Robolectric.
        LocalStorageManager.init(false)
    }

    @Test
    fun showTagsTheDialogWithItsClassNameAndDismissMarksItDismissed() {
        val fm = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val dialog = PlainDialog()

        dialog.show(fm)
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame proves the tag leads to this very instance, not a recreated one.
        assertSame(dialog, fm.findFragmentByTag("PlainDialog"))
        assertTrue(dialog.dialog!!.isShowing)
        assertFalse(dialog.isDismissed)

        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.isDismissed)
        // A null lookup shows the fragment was removed from the manager, not merely hidden.
        assertNull(fm.findFragmentByTag("PlainDialog"))
    }

    @Test
    fun showAfterTheStateIsSavedIsDropped() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Stops the activity and saves its state, the point after which committing a transaction
        // throws IllegalStateException; show must neither throw nor add the dialog.
        controller.pause().stop().saveInstanceState(Bundle())
        val fm = controller.get().supportFragmentManager

        PlainDialog().show(fm)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fm.findFragmentByTag("PlainDialog"))
    }
}
