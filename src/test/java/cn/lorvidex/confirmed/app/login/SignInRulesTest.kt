/*
 * Drives the login, employee and WeChat-bind view models directly, with no activity, against the
 * StubServer that setup starts, and reads each sent SMS code back from that server. The `screen`
 * object stands in for the screen's context side and turns every toast into a string. The
 * `smsScreen` navigator flips the `signedIn` and `deleted` flags, which the tests poll with
 * `AppUnderTest.until`. Setup starts the server, accepts the privacy policy and runs the key-check
 * init, in that order, before each test.
 */
package cn.lorvidex.confirmed.app.login

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.app.login.ui.widget.wechat.WechatBindViewModel
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * The sign-in rules the screens rest on, through their view models against the backend stand-in:
 * phone and code checks, the server's answer to a wrong code, employee password check, WeChat
 * binding by SMS code and account deletion.
 */
@RunWith(RobolectricTestRunner::class)
class SignInRulesTest {

    private lateinit var server: StubServer
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val toasts = mutableListOf<String>()

    /** The screen side of the view models: strings and toasts from the app's resources. */
    private val screen = object : BaseScreenViewModel.ContextNavigator {
        // Both toast overloads resolve to text, so resource and literal toasts end up in one list.
        override fun toast(resId: Int) { toasts += app.getString(resId) }
        override fun toast(text: String) { toasts += text }
        // The spread operator passes the caller's format arguments through to `getString`
        // unchanged.
        override fun string(resId: Int, vararg formatArgs: Any?): String = app.getString(resId, *formatArgs)
        override fun getContext(): Context = app
        // Only the text is recorded; the icon is dropped and `onHidden` is never invoked.
        override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) { toasts += app.getString(textId) }
    }

    @Before
    fun start() {
        server = AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
    }

    @After
    fun stop() = AppUnderTest.stop()

    /**
     * Set only by the `smsScreen` callbacks. JUnit 4 creates a new test-class instance per test,
     * so each test starts with both flags false.
     */
    private var signedIn = false
    private var deleted = false

    /** The SMS screen side: records the sign-in and the deletion the view model reports. */
    private val smsScreen = object : LoginScreenViewModel.VerifyScreenNavigator {
        // Every callback other than `loginSuccess` and `unregisterSuccess` is a no-op, so
        // navigation requests have no effect here.
        override fun goUp() {}
        override fun onLoginStart() {}
        override fun loginSuccess() { signedIn = true }
        override fun loginFail() {}
        override fun clearAllSmsCodeInput() {}
        override fun unregisteredPopup() {}
        override fun popCurrentGraph() {}
        override fun unregisterSuccess() { deleted = true }
    }

    /**
     * Each call builds a fresh view model wired to both the context navigator and the SMS
     * navigator.
     */
    private fun smsViewModel() = LoginScreenViewModel().apply {
        setContextNavigator(screen)
        setNavigator(smsScreen)
    }

    @Test
    fun phoneNumbersThatAreEmptyOrNotMobileAreRefusedWithoutSendingACode() {
        val vm = smsViewModel()
        for (phone in listOf("", "1380013800", "23800138000")) {
            // Resetting the flag before each phone means the assertion shows that this input
            // raised the error, not one from an earlier round.
            vm.isPhoneError.value = false
            vm.phoneNumber.value = phone
            vm.onSendSmsCode()
            assertTrue("refused: '$phone'", vm.isPhoneError.value == true)
        }
        // Runs pending main-looper work before checking that nothing was sent; the server lookup
        // covers only the last phone, while `smsCodeInfo` covers the whole view model.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.lastSmsCode("23800138000"))
        assertNull(vm.smsCodeInfo)
    }

    @Test
    fun theCodeSentToThePhoneSignsInAndAWrongOneShowsTheInvalidCodeError() {
        val vm = smsViewModel()
        val phone = "13800138000"
        vm.phoneNumber.value = phone
        vm.onSendSmsCode()
        AppUnderTest.until("the code") { vm.smsCodeInfo != null }
        val code = server.lastSmsCode(phone)!!

        // a code that is not six digits is refused before any request
        vm.verifySmsCode.value = "12a4"
        vm.onSubmitClicked("login")
        // Runs queued main-thread tasks so the error LiveData values are current when read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.smsCodeError.value)
        assertEquals(app.getString(R.string.sms_invalid_message), vm.smsCodeErrorText.value)

        // a well-formed but wrong code: the server refuses it and the same error shows
        vm.smsCodeError.value = false
        // Worked example: if the sent code is "000000", "111111" is submitted; otherwise "000000"
        // is. Either way the code is six digits and differs from the real one.
        vm.verifySmsCode.value = if (code == "000000") "111111" else "000000"
        vm.onSubmitClicked("login")
        AppUnderTest.until("the refusal") { vm.smsCodeError.value == true }
        assertEquals(app.getString(R.string.sms_invalid_message), vm.smsCodeErrorText.value)

        // Neither the malformed nor the wrong code reached `loginSuccess`.
        assertFalse(signedIn)

        vm.verifySmsCode.value = code
        vm.onSubmitClicked("login")
        AppUnderTest.until("the sign-in") { signedIn }
        assertTrue(LoginHelper.isLogin)
        // A successful SMS sign-in stores the phone in `AccountSpManager`.
        assertEquals(phone, AccountSpManager.instance.phoneNumber)
    }

    @Test
    fun employeesSignInWithTheirPasswordAndAWrongPasswordShowsTheFailure() {
        val vm = EmployeeLoginViewModel().apply { setContextNavigator(screen) }
        // This local shadows the class field, so the employee sign-in is tracked apart from
        // `smsScreen`.
        var signedIn = false
        vm.employeeCodeNumber.value = "E1001"
        vm.employeePassword.value = "wrong-password"
        // Only the first of the three callbacks records anything; the other two are empty.
        vm.employeeLogin({ signedIn = true }, {}, {})
        AppUnderTest.until("the refusal") { vm.showEmployeeLoginFailed.value == true }
        assertFalse(signedIn)

        vm.employeePassword.value = "Spring-Field-88"
        vm.employeeLogin({ signedIn = true }, {}, {})
        AppUnderTest.until("the sign-in") { signedIn }
        assertTrue(LoginHelper.isLogin)
    }

    @Test
    fun aWechatAccountIsBoundToThePhoneProvedBySmsCode() {
        val vm = WechatBindViewModel().apply { setContextNavigator(screen) }
        // The WeChat code is set on `LoginHelper` before the SMS request, not on the view model.
        LoginHelper.wxAccessCode = "wechat-user-7"
        val phone = "13900139000"
        vm.phoneNumber.value = phone
        var sent = false
        vm.sendSmsToBindWechat({ sent = true }, {})
        AppUnderTest.until("the code") { sent }

        var bound = false
        // Whatever the server last sent to this phone is what gets submitted.
        vm.verifySmsCode.value = server.lastSmsCode(phone)
        vm.bindWechat({ bound = true }, {})
        AppUnderTest.until("the binding") { bound }
        assertTrue(LoginHelper.isLogin)
        assertEquals(phone, AccountSpManager.instance.phoneNumber)
    }

    @Test
    fun deletingTheAccountNeedsTheCodeSentToItsPhone() {
        // Deletion is tested on a signed-in account, so the test first signs in through the same
        // SMS flow.
        val vm = smsViewModel()
        val phone = "13800138000"
        vm.phoneNumber.value = phone
        vm.onSendSmsCode()
        AppUnderTest.until("the code") { vm.smsCodeInfo != null }
        vm.verifySmsCode.value = server.lastSmsCode(phone)
        vm.onSubmitClicked("login")
        AppUnderTest.until("the sign-in") { signedIn }

        vm.onSendUnregisterSmsCode()
        AppUnderTest.until("the deletion code") { server.lastSmsCode(phone) != null }
        vm.verifySmsCode.value = server.lastSmsCode(phone)
        // The "de_registration" type sends the code down the deletion path, which reports through
        // `unregisterSuccess`.
        vm.onSubmitClicked("de_registration")
        AppUnderTest.until("the deletion") { deleted }
    }
}
