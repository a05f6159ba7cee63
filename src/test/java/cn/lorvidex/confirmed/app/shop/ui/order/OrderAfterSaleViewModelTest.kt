/*
 * Drives the order and after-sale view models directly against a stub backend, with no screens.
 * setUp points HttpModule at the server, installs interceptors, and logs the seed phone in by SMS
 * code, so every test starts signed in. Each test builds view models, gives them Recorder proxies
 * as navigators, and waits with await until a LiveData value or a recorded navigator call appears.
 * The helpers order, applyReturn and returnDetail chain these flows, so a refund code made in one
 * flow can open another.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.shop.BR
import cn.lorvidex.confirmed.app.shop.ui.order.dialog.LogisticsBottomSheetDialogViewModel
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.entity.order.OrderState
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.LogisticsCompany
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnOrderState
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.LoginRepository
import cn.lorvidex.confirmed.services.resource.entity.order.OrderUI
import cn.lorvidex.confirmed.services.ui.utils.Loading
import cn.lorvidex.confirmed.services.ui.utils.Success
import com.taltarex.lib.utils.WclUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The order and after-sale view models against the backend stand-in, signed in as the seed user
 * who has the completed order PO90001: order detail (pay, cancel), return request (two-level
 * reasons, submit, detail), return tracking number, joining a courier pick-up, and the reasons
 * bundled with the app when the server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class OrderAfterSaleViewModelTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        LocalStorageManager.init(false)
        WclUtils.init(ApplicationProvider.getApplicationContext<Application>())
        server = StubServer.start(0)
        // The property is set before HttpModule.init and cleared in tearDown, so no later test
        // keeps this server's address.
        System.setProperty(HttpModule.API_BASE_URL_PROPERTY, server.baseUrl())
        // Each interceptor slot takes a factory. Every slot passes requests through unchanged
        // except the third, which adds the bearer header.
        val pass = { Interceptor { chain -> chain.proceed(chain.request()) } }
        // The token is read on each request, not once. Before login it is empty, so sendSmsCode
        // and login go out without an Authorization header, and every call after login carries
        // one.
        val bearer = {
            Interceptor { chain ->
                val token = AccountSpManager.instance.accessToken
                chain.proceed(
                    if (token.isNullOrEmpty()) chain.request()
                    else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
        }
        HttpModule.init(pass, pass, bearer, pass, pass, pass, pass, pass)
        // The server records the code it "sends", and lastSmsCode reads it back. The failure
        // callback rethrows, so a failed login fails setUp instead of leaving the tests signed
        // out.
        runBlocking {
            val login = LoginRepository()
            login.sendSmsCode(PHONE, false)
            login.login(PHONE, server.lastSmsCode(PHONE), {}, { throw it })
        }
    }

    @After
    fun tearDown() {
        System.clearProperty(HttpModule.API_BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun orderDetailOffersPayAndCancelsAnUnpaidOrder() {
        // The test expects the server status TO_BE_PAY to reach the view model as
        // OrderState.CREATED, with the payment countdown shown.
        server.setOrderStatus(ORDER, "TO_BE_PAY")
        val nav = Recorder(OrderDetailScreenViewModel.Navigator::class.java)
        val vm = OrderDetailScreenViewModel().apply { setNavigator(nav.proxy) }

        vm.getOrderDetail(ORDER)
        await { vm.orderDetailResult.value as? Success }
        assertEquals(OrderState.CREATED, vm.state.value)
        assertEquals(true, vm.isShowCountdown.value)

        // While the order is unpaid, the main button leads to payment: the navigator records
        // gotoPay with the order and the current payment method.
        vm.onButtonClickListener()
        assertEquals(listOf(ORDER, vm.paymentMethod.value), nav.args("gotoPay"))

        vm.orderCancel()
        // onCanceled is only recorded once the cancel request answers, so it is awaited and not
        // read at once.
        assertEquals(listOf(ORDER, true), await { nav.args("onCanceled") })
        assertEquals(OrderState.CANCELED, vm.state.value)
    }

    @Test
    fun returnRequestGoesFromTheReasonPickerToTheReturnDetail() {
        val reasonNav = Recorder(ReturnReasonScreenViewModel.Navigator::class.java)
        val reasons = ReturnReasonScreenViewModel().apply { setNavigator(reasonNav.proxy) }
        reasons.getReturnReasons(false)
        // The reason list fills in after the request returns, so the test waits until it is
        // non-empty.
        await { reasons.reasonList.takeIf { it.isNotEmpty() } }
        val pick = reasonListener(reasons)
        // Picking the top-level R01 swaps the list for its sub-reasons. Picking a sub-reason then
        // calls updateReason and stores selectedSubCode.
        pick.onItemClick(reasons.reasonList.first { it.code == "R01" })
        assertEquals(listOf("R01-1", "R01-2"), reasons.reasonList.map { it.code })
        pick.onItemClick(reasons.reasonList[0])
        assertNotNull(reasonNav.args("updateReason"))
        assertEquals("R01-1", reasons.selectedSubCode)

        val code = applyReturn(reasons.selectedCode, reasons.selectedSubCode)
        val detail = returnDetail(code)
        // A fresh return starts in customer-service review; mapOrderState turns that server step
        // into the state the detail shows.
        assertEquals(ReturnOrderState.mapOrderState("BEING_REVIEWED_BY_CUSTOMER_SERVICE", false), detail.state.value)
    }

    @Test
    fun exchangeRequestForAnotherSizeOpensTheExchangeDetail() {
        val product = order(ORDER).productsInfo.first()
        val nav = Recorder(ExchangeApplyScreenViewModel.Navigator::class.java)
        val vm = ExchangeApplyScreenViewModel().apply {
            setNavigator(nav.proxy)
            initOrderInfo(ORDER, product)
            initContent()
        }
        val size = await {
            // The test picks a size other than the ordered SKU that has stock. A null stockLevel
            // counts as zero, so that size is skipped.
            vm.exchangeApplyUI.value?.sizePanel?.availableSizes?.firstOrNull { it.skuId != product.skuId && (it.stockLevel ?: 0) > 0 }
        }
        vm.inventory = ProductInfo.Inventory(size.skuId, size.description, size.description)
        vm.updateReason("reason", "detail", "X01", "X01-1")

        vm.submitExchange()
        // The first argument of goExchangeDetail is the new exchange code.
        val code = await { nav.args("goExchangeDetail")?.first() as String? }
        val detail = ExchangeDetailScreenViewModel().apply {
            setNavigator(Recorder(ExchangeDetailScreenViewModel.Navigator::class.java).proxy)
            exchangeOrderId = code
        }
        // Only exchangeOrderId is set, yet the test waits for a loaded detail whose code matches
        // the one submitted.
        assertEquals(code, await { (detail.orderDetailResult.value as? Success)?.invoke() }.platformExchangeCode)
    }

    @Test
    fun trackingNumberEnteredForAReturnShowsInItsDetail() {
        val code = applyReturn("R01", "R01-1")
        // The server moves the new return to the step where it waits for the parcel.
        server.setAfterSaleStep(code, "WAITING_FOR_RETURN")
        val nav = Recorder(LogisticsBottomSheetDialogViewModel.Navigator::class.java)
        val vm = LogisticsBottomSheetDialogViewModel().apply { setNavigator(nav.proxy) }
        vm.updateLogisticsCompanies(code)
        vm.onSelectCompany(LogisticsCompany("SF", "SF", "顺丰速运", "SF Express"))
        // logistics holds the sheet's form, and the number is written into it the way the input
        // field would write it.
        vm.logistics.value!!.logisticsNo = "SF1234567890"

        vm.onCommit()
        await { nav.args("onLogisticsSubmitted") }
        assertEquals("SF1234567890", returnDetail(code).order!!.logisticsCode)
    }

    @Test
    fun aReturnJoinsAnExistingCourierPickupByItsCode() {
        val code = applyReturn("R01", "R01-1")
        server.setAfterSaleStep(code, "WAITING_FOR_RETURN")
        val vm = SfPickupCombineViewModel()

        // SF2000001 is the waybill of the seed pickup already booked. After joining it, the return
        // carries that waybill and reaches TO_BE_PICKED.
        vm.combineSfPickup(code, null, "246810", "SF2000001")
        await { vm.combineResult.value as? Success }
        val order = returnDetail(code).order!!
        assertEquals("SF2000001", order.logisticsCode)
        assertEquals("TO_BE_PICKED", order.currentStep)
        // A joined pick-up can't be edited like a tracking number typed in by hand.
        assertEquals(0, order.canModifyLogistics)
    }

    @Test
    fun reasonsBundledWithTheAppStandInWhenTheServerFails() {
        // Stopping the server makes the reasons request fail. It is started again at the end, so
        // tearDown's server.stop has a running server.
        server.stop()
        val reasons = ReturnReasonScreenViewModel().apply {
            setNavigator(Recorder(ReturnReasonScreenViewModel.Navigator::class.java).proxy)
        }
        reasons.getReturnReasons(false)
        await { reasons.reasonList.takeIf { it.isNotEmpty() } }
        // The fallback list matches the reasons bundled in LocalRepository, code for code and in
        // the same order.
        assertEquals(LocalRepository().orderReturnReasons.map { it.code }, reasons.reasonList.map { it.code })
        server = StubServer.start(0)
    }

    private fun order(id: String): OrderUI {
        val vm = OrderDetailScreenViewModel().apply {
            setNavigator(Recorder(OrderDetailScreenViewModel.Navigator::class.java).proxy)
        }
        vm.getOrderDetail(id)
        // Invoking the Success gives the loaded OrderUI.
        return await { (vm.orderDetailResult.value as? Success)?.invoke() }
    }

    /** Submits a return of the order's first product with the given reason; the new refund code. */
    private fun applyReturn(reasonCode: String, subReasonCode: String): String {
        val product = order(ORDER).productsInfo.first()
        val nav = Recorder(ReturnApplyScreenViewModel.Navigator::class.java)
        val vm = ReturnApplyScreenViewModel().apply {
            setNavigator(nav.proxy)
            platformOrderCode.value = ORDER
            productUI.value = product
            updateReason("reason", "detail", reasonCode, subReasonCode)
        }
        vm.submitReturn()
        // The first argument of showGoReturnDetailPopup is the new refund code.
        return await { nav.args("showGoReturnDetailPopup")?.first() as String? }
    }

    private fun returnDetail(code: String): ReturnDetailScreenViewModel {
        val vm = ReturnDetailScreenViewModel().apply {
            setNavigator(Recorder(ReturnDetailScreenViewModel.Navigator::class.java).proxy)
            returnOrderId = code
        }
        // Loading results are skipped. Only a Success ends the wait, so an error result ends in
        // the timeout.
        await { vm.orderDetailResult.value?.takeIf { it !is Loading } as? Success }
        return vm
    }

    /** The click listener the reason rows are bound with. */
    private fun reasonListener(vm: ReturnReasonScreenViewModel): ReturnReasonScreenViewModel.OnItemListener {
        // Binding row 0 fills in the ItemBinding's extra bindings, so the listener read back for
        // BR.onItemListener is the same one the rows receive.
        val binding = ItemBinding.of(vm.itemBind)
        binding.onItemBind(0, vm.reasonList[0])
        return binding.extraBinding(BR.onItemListener) as ReturnReasonScreenViewModel.OnItemListener
    }

    /** Runs the main looper until [value] gives non-null (requests answer on other threads). */
    private fun <T> await(value: () -> T?): T {
        // Polls for up to 10 seconds, every 20 ms. Idling the main looper runs work posted from
        // request threads, such as LiveData updates, before value is checked.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    /** A navigator that records each call by method name. */
    private class Recorder<T : Any>(type: Class<T>) {
        private val calls = mutableListOf<Pair<String, List<Any?>>>()

        @Suppress("UNCHECKED_CAST")
        val proxy: T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            calls.add(method.name to (args?.toList() ?: emptyList()))
            // Boolean methods get false because null cannot be unboxed to a primitive boolean.
            // Every other return type gets null.
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

        /**
         * Gives the arguments of the last call with that name, an empty list for a call with no
         * arguments, and null if the method was never called.
         */
        fun args(name: String): List<Any?>? = calls.lastOrNull { it.first == name }?.second
    }

    private companion object {
        const val PHONE = "13800138000"
        const val ORDER = "PO90001"
    }
}
