package cn.lorvidex.confirmed.app.login

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.wxapi.WXEntryActivity
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The sign-in jobs from MainActivity behind the key check, against the backend stand-in: the
 * welcome screen on a device without one-tap login (on by SMS code to home, then the account tab),
 * SMS sign-in from the account tab and binding a WeChat account whose code arrives through
 * WXEntryActivity (each returning to the asked tab), signing in as employee E1001 through the
 * welcome logo, and deleting the account.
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
    fun withoutOneTapTheWelcomeOffersSmsAndWechatOnceTheTermsAreAcceptedAndSmsLeavesNoSignInScreen() {
        AppUnderTest.start(settleMs = 8000)
        assertEquals(R.id.welcomeScreen, destination)

        AppUnderTest.tapId(R.id.smsSignIn)
        assertEquals(R.id.welcomeScreen, destination)
        AppUnderTest.tapId(R.id.term_check_box)
        // no WeChat app on this device: the sign-in says so and stays
        AppUnderTest.tapId(R.id.wechatSignIn)
        assertEquals(AppUnderTest.string(R.string.login_wechat_not_installed), AppUnderTest.lastToast())
        AppUnderTest.tapId(R.id.smsSignIn)
        assertEquals(R.id.loginScreen, destination)

        val phone = "13955554444"
        AppUnderTest.type(R.id.account_input, phone)
        waitFor(R.id.verifySmsCodeScreen)
        AppUnderTest.type(R.id.phone_input, AppUnderTest.server.lastSmsCode(phone)!!)
        waitFor(R.id.homeScreen)
        AppUnderTest.closeSurprise()
        // the sign-in screens are gone, not kept hidden under the tabs to show again on a tab switch
        AppUnderTest.tapTab(R.id.nav_account)
        waitFor(R.id.accountScreen)
        val host = (AppUnderTest.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navDelegate)!!
        assertEquals(listOf("AccountScreenFragment"), host.childFragmentManager.fragments.map { it.javaClass.simpleName })
        assertFalse(AppUnderTest.hasText(AppUnderTest.string(R.string.login_sms_subtitle).format(phone)))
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
    fun aWechatAccountWithoutAPhoneIsBoundBySmsCodeAndSignsIn() {
        startAndAskFor(R.id.nav_account)
        AppUnderTest.tapId(R.id.term_check_box)
        // What the WeChat button starts where WeChat is installed (here the SDK finds no WeChat
        // app); WeChat then answers through the registered WXEntryActivity with the account's code.
        ViewModelProvider(AppUnderTest.activity as ComponentActivity)[LoginScreenViewModel::class.java].wechatLogin()
        val pkg = AppUnderTest.activity.packageName
        val intent = Intent().setClassName(pkg, "$pkg.wxapi.WXEntryActivity")
        assertNotNull(AppUnderTest.activity.packageManager.resolveActivity(intent, 0))
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get()
            .onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wechat-new-1" })
        // no account has this WeChat yet: it is bound to a phone proven by SMS code
        waitFor(R.id.wechatBindScreen)
        AppUnderTest.type(R.id.phone_input, "13900139000")
        waitFor(R.id.wechatBindVerifyScreen)
        AppUnderTest.type(R.id.sms_code_input, AppUnderTest.server.lastSmsCode("13900139000")!!)
        waitFor(R.id.accountScreen)
        assertTrue(LoginHelper.isLogin)
    }

    @Test
    fun threeTapsOnTheLogoReplayItAndItsEndOpensTheEmployeeSignIn() {
        AppUnderTest.start(settleMs = 8000)
        val logo = AppUnderTest.shown<ImageView>(R.id.logo)
        AppUnderTest.until("the logo GIF") { logo.drawable != null }
        repeat(3) { logo.performClick() }
        waitFor(R.id.employeeLoginScreen)
        AppUnderTest.type(R.id.code_input, "E1001")
        AppUnderTest.tapId(R.id.submit_button)
        waitFor(R.id.employeeVerifyScreen)
        AppUnderTest.type(R.id.password_input, "Spring-Field-88")
        AppUnderTest.tapId(R.id.submit_button)
        AppUnderTest.until("the employee sign-in") { LoginHelper.isLogin }
        assertTrue(AccountSpManager.instance.isEmployee)
    }

    @Test
    fun deletingTheAccountTakesTheCodeSentToItsPhoneAndEndsOnTheSuccessScreen() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.closeSurprise()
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
