/*
 * One Robolectric test inflates the snackbar binding from a plain application context. It checks
 * that the generated implementation class comes back and that root is the rootLayout field. It
 * also checks that text set through the binding reads back, and that actionText is the view found
 * by R.id.action_text.
 */
package cn.lorvidex.confirmed.services.ui

import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.services.ui.databinding.LayoutSnackbarBinding
import cn.lorvidex.confirmed.services.ui.databinding.LayoutSnackbarBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The build's resources and the data-binding mappers: a checked-in binding inflates its processed layout. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingInflateTest {
    @Test
    fun snackbarBindingInflatesItsLayoutThroughTheMappers() {
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        val binding = LayoutSnackbarBinding.inflate(inflater)
        assertTrue(binding is LayoutSnackbarBindingImpl)
        assertEquals(binding.rootLayout, binding.root)
        binding.text.text = "saved"
        assertEquals("saved", binding.text.text.toString())
        // === compares identity, so the binding must hold the very view in the tree, not a copy of
        // it.
        assertTrue(binding.root.findViewById<android.view.View>(R.id.action_text) === binding.actionText)
    }
}
