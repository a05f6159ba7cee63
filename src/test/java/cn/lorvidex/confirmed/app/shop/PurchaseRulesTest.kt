/*
 * Checks two view models directly, without their screens: the product page's stock actions and the
 * invoice dialog's LiveData. Each test starts a plain-HTTP stub server through AppUnderTest first
 * and stops it afterwards. The stock test calls StockLoadedAction and StockFailedAction and reads
 * stockState and the tracking label. The invoice test changes input LiveData and reads the submit
 * flag, idling the main looper after each change.
 */
package cn.lorvidex.confirmed.app.shop

import android.app.Application
import android.os.Looper
import cn.lorvidex.confirmed.app.shop.ui.checkout.InvoiceDialogViewModel
import cn.lorvidex.confirmed.app.shop.ui.pdp.ProductDetailScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.pdp.StockFailedAction
import cn.lorvidex.confirmed.app.shop.ui.pdp.StockLoadedAction
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import stubs.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The rules the purchase screens rest on: the stock state behind the product CTA and the
 * invoice's required fields.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PurchaseRulesTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        // Each test gets a fresh server, and stop() tears it down again through AppUnderTest.
        server = AppUnderTest.startPlainHttp()
    }

    @After
    fun stop() = AppUnderTest.stop()

    @Test
    fun stockStateFollowsTheStockAnswer() {
        val vm = ProductDetailScreenViewModel()
        var done = 0
        // The map goes from SKU to count, and one SKU with 3 left is enough for stockState 1.
        StockLoadedAction(vm) { done++ }(mapOf("S1" to 0L, "S2" to 3L))
        assertEquals(1, vm.stockState)
        // When every SKU is at 0, stockState is 0 and the tracking label is "sold out".
        StockLoadedAction(vm) { done++ }(mapOf("S1" to 0L))
        assertEquals(0, vm.stockState)
        assertEquals("sold out", vm.getStockStatusForTracking())
        // A failed load gives -1, which is tracked as "out of stock".
        StockFailedAction(vm) { done++ }(Exception("down"))
        assertEquals(-1, vm.stockState)
        assertEquals("out of stock", vm.getStockStatusForTracking())
        // Each of the three actions ran its callback exactly once.
        assertEquals(3, done)
    }

    @Test
    fun invoiceNeedsItsRequiredFields() {
        val vm = InvoiceDialogViewModel()
        val states = mutableListOf<Boolean?>()
        // Observing without a lifecycle owner keeps both LiveData active, so their values follow
        // the inputs.
        vm.submitBtnStatus.observeForever { states.add(it) }
        vm.invoiceInfoLiveData.observeForever {}
        // Runs the work queued on the main looper, so the next assertion sees settled values.
        shadowOf(Looper.getMainLooper()).idle()
        // Personal invoice: a name is required.
        vm.personalNameLiveData.value = ""
        shadowOf(Looper.getMainLooper()).idle()
        // An empty personal name keeps submit off.
        assertEquals(false, vm.submitBtnStatus.value)
        vm.personalNameLiveData.value = "李伟"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.submitBtnStatus.value)
        // Company invoice: name and tax payer code are both required.
        vm.isPersonalStyleLiveData.value = false
        // A company name alone is not enough, because the tax payer code is still empty.
        vm.companyNameLiveData.value = "Example Co"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.submitBtnStatus.value)
        vm.taxPayerCodeLiveData.value = "91310000MA1FL0000X"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, vm.submitBtnStatus.value)
        // A completed company invoice carries invoiceType "2".
        assertEquals("2", vm.invoiceInfoLiveData.value?.invoiceType)
    }
}
