package cn.lorvidex.confirmed.app.shop

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.cart.CartDetailViewModel
import cn.lorvidex.confirmed.app.shop.ui.checkout.PaymentViewModel
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.CartRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.taltarex.lib.payment.PaymentData
import com.taltarex.lib.payment.alipay.AliPaymentData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The rules the cart and checkout rest on, through their view models against the backend stand-in:
 * what the cart refuses and which items an order can no longer take; an order handed to payment
 * stays unpaid until the payment is reported.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutRulesTest {

    private val app: Application = ApplicationProvider.getApplicationContext()
    private val toasts = mutableListOf<String>()

    private val screen = object : BaseScreenViewModel.ContextNavigator {
        override fun toast(resId: Int) { toasts += app.getString(resId) }
        override fun toast(text: String) { toasts += text }
        override fun string(resId: Int, vararg formatArgs: Any?): String = app.getString(resId, *formatArgs)
        override fun getContext(): Context = app
        override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) { toasts += app.getString(textId) }
    }

    @Before
    fun start() {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
        signIn("13800138000")
    }

    @After
    fun stop() = AppUnderTest.stop()

    /** Signs in with the code the stand-in sends to [phone], through the sign-in view model. */
    private fun signIn(phone: String) {
        val before = AccountSpManager.instance.accessToken
        val vm = LoginScreenViewModel().apply { setContextNavigator(screen) }
        vm.phoneNumber.value = phone
        vm.onSendSmsCode()
        AppUnderTest.until("the code") { AppUnderTest.server.lastSmsCode(phone) != null }
        vm.verifySmsCode.value = AppUnderTest.server.lastSmsCode(phone)
        vm.onSubmitClicked("login")
        AppUnderTest.until("the sign-in") { LoginHelper.isLogin && AccountSpManager.instance.accessToken != before }
    }

    @Test
    fun theCartRefusesMoreThanTheStockAndFlagsWhatAnOrderCanNoLongerTake() {
        val cart = CartRepository()
        runBlocking {
            for (sku in listOf("JQ4110-40", "JQ5200-S")) cart.addToCart(AddToCartRequest(1, sku, "A1"), {}, { throw it })
        }
        val vm = CartDetailViewModel().apply { setContextNavigator(screen) }
        vm.getCartInfo("A1")
        AppUnderTest.until("the cart") { vm.cartInfoLiveData.value?.efficientItems?.size == 2 }
        val runner = vm.cartInfoLiveData.value!!.efficientItems.first { it.skuId == "JQ4110-40" }

        // more than the 5 in stock: refused, the cart keeps its quantity
        vm.productResource.value = runner
        vm.updateItem(6, "JQ4110-40", "A1")
        AppUnderTest.until("the refusal") { toasts.isNotEmpty() }
        assertEquals(app.getString(R.string.cgs_create_order_error_out_of_stock), toasts.last())

        // sold out after it was added: the order names that item only
        AppUnderTest.server.setStock("JQ4110-40", 0)
        vm.createOrder("A1") { throw AssertionError("an order with a sold-out item was created") }
        AppUnderTest.until("the order error") { vm.orderCreateErrorLiveData.value != null }
        assertEquals(listOf("JQ4110-40"), vm.orderCreateErrorLiveData.value!!.map { it.skuId })

        // removed: the reloaded cart holds the other item alone, and it can be ordered
        vm.removeItem(runner, "A1")
        AppUnderTest.until("the reload") { vm.cartInfoLiveData.value?.efficientItems?.size == 1 }
        var order: OrderCreateResponse? = null
        vm.createOrder("A1") { order = it }
        AppUnderTest.until("the order") { order != null }
        assertEquals(listOf("JQ5200-S"), order!!.tempOrder.tempTradeOrderEntries.map { it.skuId })
    }

    @Test
    fun aSubmittedOrderGoesToPaymentAndStaysUnpaidUntilThePaymentIsReported() {
        var settlement: OrderCreateResponse? = null
        runBlocking { OmsRepository().createOrder("JQ5200-M", null, { settlement = it }, { throw it }) }

        var submitted: String? = null
        var handedOver: PaymentData? = null
        var paid: Boolean? = null
        val vm = PaymentViewModel().apply { setContextNavigator(screen) }
        vm.setNavigator(object : PaymentViewModel.Navigator {
            override fun dismissLoading() {}
            override fun showLoading() {}
            override fun onOrderSubmitted(platformOrderId: String) { submitted = platformOrderId }
            override fun onQueryPaymentStatusDone(platformOrderId: String, isPaid: Boolean) { paid = isPaid }
            override fun startupPayment(orderId: String, paymentData: PaymentData, doTrack: Boolean) { handedOver = paymentData }
        })
        vm.submitOrder(settlement!!.settlementCode, "alipay")
        AppUnderTest.until("the hand-over to payment") { handedOver != null }
        // no Alipay app here: the order goes to Alipay's own checkout with a signed order string
        assertTrue((handedOver as AliPaymentData).orderInfo.isNotEmpty())
        val orderId = submitted!!

        // the payment stand-in reports nothing: the order is still waiting for payment
        val unpaid = runBlocking { vm.queryOrder(orderId) }!!
        assertEquals("TO_BE_PAY", unpaid._state)
        vm.pollingQuery(orderId, "alipay")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        AppUnderTest.until("a first poll") { true }
        assertFalse(paid == true)

        // the provider reports the payment: the next poll ends the round as paid
        AppUnderTest.server.markPaid(orderId)
        AppUnderTest.until("the paid poll") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            paid == true
        }
    }
}
