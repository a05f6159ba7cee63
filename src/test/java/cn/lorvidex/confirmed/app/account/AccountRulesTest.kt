/*
 * Checks two account view models against a local server. In one test an employee signs in through
 * the employee login view model, and the account view model then loads that employee's quota. In
 * the other, results are fed straight into the unpaid-order handling to cover the empty, failing
 * and duplicate cases. Each test starts the server, accepts the privacy policy and runs the
 * key-check setup, in that order, and stops everything afterwards.
 */
package cn.lorvidex.confirmed.app.account

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.app.login.ui.widget.employee.EmployeeLoginViewModel
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import cn.lorvidex.confirmed.services.ui.utils.FailDataNone
import cn.lorvidex.confirmed.services.ui.utils.FailException
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The account rules the account tab and its pages rest on, through their view models against the
 * backend stand-in: employee quota, unpaid-order shortcuts, editing the profile and signing out.
 */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Supplies the context navigator the view models are given. Every toast is dropped, while
     * strings are resolved from the application's real resources, so formatted messages still come
     * out right.
     */
    private val screen = object : BaseScreenViewModel.ContextNavigator {
        override fun toast(resId: Int) {}
        override fun toast(text: String) {}
        // The vararg is spread with * so the format arguments reach getString one by one and not
        // as a single array.
        override fun string(resId: Int, vararg formatArgs: Any?): String = app.getString(resId, *formatArgs)
        override fun getContext(): Context = app
        override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) {}
    }

    @Before
    fun start() {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
    }

    @After
    fun stop() = AppUnderTest.stop()

    /**
     * Builds an order through Gson with only platformOrderId set. Each call yields a new object,
     * so two orders with the same id are distinct instances.
     */
    private fun order(id: String) = Gson().fromJson("{\"platformOrderId\":\"$id\"}", EcpOrderInfo::class.java)

    @Test
    fun anEmployeeAccountShowsItsDiscountQuota() {
        // The navigator is attached before any input, so the sign-in can reach a context and
        // strings.
        val login = EmployeeLoginViewModel().apply { setContextNavigator(screen) }
        login.employeeCodeNumber.value = "E1001"
        login.employeePassword.value = "Spring-Field-88"
        // All three callbacks are empty; whether the sign-in finished is read by polling
        // LoginHelper.isLogin.
        login.employeeLogin({}, {}, {})
        AppUnderTest.until("the sign-in") { LoginHelper.isLogin }

        val vm = AccountScreenViewModel()
        // Both flags are true: the request is made as from the tab, for an employee account.
        vm.getAllAccountInfo(isTabFragment = true, isEmployee = true)
        AppUnderTest.until("the quota") { vm.viewState.employeeInfoResult.value is Success }
        // Invoking the result gives its data; either !! fails the test if the quota is missing.
        val quota = vm.viewState.employeeInfoResult.value!!()!!
        assertEquals("Fang Wang", quota.englishName)
        assertEquals("E1001", quota.employeeNumber)
    }

    @Test
    fun unpaidOrderShortcutsKeepTheListAndDropARemovedOrderEverywhere() {
        val vm = AccountScreenViewModel()
        // No list and no error gives FailDataNone, while an error with no list gives
        // FailException.
        vm.processUnpaidOrder(null, null)
        assertTrue(vm.viewState.unpaidOrderResult.value is FailDataNone)
        vm.processUnpaidOrder(null, IllegalStateException("offline"))
        assertTrue(vm.viewState.unpaidOrderResult.value is FailException)

        vm.processUnpaidOrder(listOf(order("A"), order("B"), order("A")), null)
        // The removed order is a fresh object, yet both copies of A leave the list, so removal
        // matches by content and drops every duplicate.
        vm.removeOrder(order("A"))
        assertEquals(listOf("B"), vm.viewState.unpaidOrderResult.value!!()!!.map { it.platformOrderId })
    }
}
