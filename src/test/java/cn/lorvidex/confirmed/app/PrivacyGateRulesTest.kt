/*
 * Builds MainViewModel directly, with a navigator that records only the privacy-dialog requests,
 * against the test server after the start behind the key check. The test calls checkPrivacyStatus,
 * setAcceptPrivacyPolicy and signPrivacy in turn. After each step it compares the recorded dialogs
 * and the two acceptance flags.
 */
package cn.lorvidex.confirmed.app

import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.ui.widget.main.MainViewModel
import cn.lorvidex.confirmed.services.entity.AppVersion

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The privacy gate's rules: an agreement counts as accepting the current policy only until
 * the server reports the device's terms unsigned, which asks for the dialog again; agreeing and
 * signing settle it.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyGateRulesTest {
    /**
     * Holds the fromPrivacyUpdate argument of each showPrivacyDialog call, in call order.
     */
    private val dialogs = mutableListOf<Boolean>()
    private val navigator = object : MainViewModel.Navigator {
        override fun onNewVersion(appVersion: AppVersion, isForceUpgrade: Boolean) {}
        override fun onPushNotification(enable: Boolean) {}
        override fun showPrivacyDialog(fromPrivacyUpdate: Boolean) { dialogs += fromPrivacyUpdate }
        override fun updateCgsIcon(hypeIds: List<String>?, newScreen: Int?) {}
    }

    @After
    fun tearDown() = AppUnderTest.stop()

    /**
     * Polls up to 100 times, sleeping 50 ms and idling between checks (about 5 s). It returns
     * quietly on timeout, so the caller's next assert reports the failure.
     */
    private fun waitFor(what: () -> Boolean) {
        repeat(100) { if (what()) return; Thread.sleep(50); AppUnderTest.idle() }
    }

    @Test
    fun unsignedTermsAskAgainUntilAgreedAndSigned() {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
        val vm = MainViewModel().apply { setNavigator(navigator) }
        assertTrue(vm.isAcceptNewPrivacyPolicy())

        // The status answer arrives later, so the dialog is awaited by polling.
        vm.checkPrivacyStatus()
        waitFor { dialogs.isNotEmpty() }
        // Exactly one dialog was asked for, marked as a policy update. The earlier agreement still
        // counts, but the new policy no longer does.
        assertEquals(listOf(true), dialogs)
        assertTrue(vm.isAcceptPrivacyPolicy())
        assertFalse(vm.isAcceptNewPrivacyPolicy())

        vm.setAcceptPrivacyPolicy(true)
        assertTrue(vm.isAcceptNewPrivacyPolicy())
        vm.signPrivacy()
        // Fixed sleeps replace waitFor because the expected outcome is that nothing more happens.
        // The 500 ms gives the signing request time to complete before the status is checked
        // again.
        Thread.sleep(500)
        vm.checkPrivacyStatus()
        Thread.sleep(1000)
        AppUnderTest.idle()
        // The list is unchanged, so the check after signing asked for no further dialog.
        assertEquals(listOf(true), dialogs)
        assertTrue(vm.isAcceptNewPrivacyPolicy())
    }
}
