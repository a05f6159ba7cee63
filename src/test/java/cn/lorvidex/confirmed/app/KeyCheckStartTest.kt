package cn.lorvidex.confirmed.app

import android.os.Process

import androidx.test.core.app.ApplicationProvider

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.http.HttpInterceptor
import cn.lorvidex.confirmed.app.testing.AppUnderTest

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/**
 * Process start: the first start does not initialise the app before the privacy
 * policy is agreed, and initApp, as the agree path calls it, ends at the build-data key check.
 */
@RunWith(RobolectricTestRunner::class)
class KeyCheckStartTest {
    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun agreedStartStopsAtTheKeyCheck() {
        val app = ApplicationProvider.getApplicationContext<MainApplication>()
        assertFalse(AppSpManager.instance.acceptPrivacyPolicy)
        AppUnderTest.startServer()
        AppSpManager.instance.acceptPrivacyPolicy = true

        app.initApp()
        AppUnderTest.idle(1000)
        assertEquals("Invalid Key", AppUnderTest.lastToast())
        assertNull(HttpInterceptor.securityData)
        assertFalse(ShadowProcess.wasKilled(Process.myPid()))
        AppUnderTest.idle(3000)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))

        // initApp runs once: a second call (MainActivity's) neither checks nor toasts again.
        ShadowToast.reset()
        app.initApp()
        AppUnderTest.idle(4000)
        assertEquals(0, ShadowToast.shownToastCount())
    }
}
