package cn.lorvidex.confirmed.app.login

import android.view.View
import android.widget.CheckBox
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in jobs from MainActivity behind the key check, against the backend stand-in: SMS
 * sign-in from the account tab (returning to the asked tab) and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    private val destination get() = (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id

    @After
    fun stop() = AppUnderTest.stop()

    private fun waitFor(id: Int) = AppUnderTest.until(AppUnderTest.activity.resources.getResourceEntryName(id)) { destination == id }

    /** Signed out: the splash leads to sign-in; "visitor" goes home; [tab] leads to sign-in again. */
    private fun startAndAskFor(tab: Int) {
        AppUnderTest.start(settleMs = 8000)
        AppUnderTest.tapId(R.id.visitorLogin)
        assertEquals(R.id.homeScreen, destination)
        AppUnderTest.tapTab(tab)
        assertEquals(R.id.welcomeScreen, destination)
    }

    @Test
    fun smsSignInFromTheAccountTabReturnsToTheAccount() {
        startAndAskFor(R.id.nav_account)
        AppUnderTest.tapId(R.id.term_check_box)
        AppUnderTest.tapId(R.id.smsSignIn)
        assertEquals(R.id.loginScreen, destination)

        // an empty phone is refused: no code, the button turns off
        AppUnderTest.tapId(R.id.submit_button)
        assertEquals(R.id.loginScreen, destination)
        assertFalse(AppUnderTest.shown<View>(R.id.submit_button).isEnabled)

        val phone = "13800138000"
        AppUnderTest.type(R.id.account_input, phone)
        waitFor(R.id.verifySmsCodeScreen)
        val code = AppUnderTest.server.lastSmsCode(phone)!!

        AppUnderTest.type(R.id.phone_input, if (code == "000000") "111111" else "000000")
        AppUnderTest.waitText(AppUnderTest.string(R.string.sms_invalid_message))
        assertFalse(LoginHelper.isLogin)

        AppUnderTest.type(R.id.phone_input, code)
        waitFor(R.id.accountScreen)
        assertTrue(LoginHelper.isLogin)
    }

    @Test
    fun deletingTheAccountTakesTheCodeSentToItsPhoneAndEndsOnTheSuccessScreen() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // the account settings' "deactivate account" opens the configured deregistration page
        AppUnderTest.openLink("confirmed://content?id=deregistration")
        AppUnderTest.settle()
        AppUnderTest.tapId(R.id.agree_text)
        assertEquals(AppUnderTest.string(R.string.error_agress_terms), AppUnderTest.lastToast())
        AppUnderTest.views().last { it is CheckBox }.performClick()
        AppUnderTest.tapId(R.id.agree_text)
        waitFor(R.id.verifySmsCodeScreen)

        AppUnderTest.until("the deletion code") { AppUnderTest.server.lastSmsCode("13800138000") != null }
        AppUnderTest.type(R.id.phone_input, AppUnderTest.server.lastSmsCode("13800138000")!!)
        waitFor(R.id.unregisterSuccessScreenFragment)
        assertFalse(LoginHelper.isLogin)
        AppUnderTest.tapId(R.id.confirm)
        assertEquals(R.id.homeScreen, destination)
    }
}
