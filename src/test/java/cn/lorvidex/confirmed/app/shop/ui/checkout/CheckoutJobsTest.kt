package cn.lorvidex.confirmed.app.shop.ui.checkout

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressBookScreenBinding
import cn.lorvidex.confirmed.app.shop.databinding.FragmentAddressEditScreenBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemAddressBookBinding
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.idle
import cn.lorvidex.confirmed.app.testing.AppUnderTest.press
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tap
import cn.lorvidex.confirmed.app.testing.AppUnderTest.scrollLists
import cn.lorvidex.confirmed.app.testing.AppUnderTest.settle
import cn.lorvidex.confirmed.app.testing.AppUnderTest.shown
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tapId
import cn.lorvidex.confirmed.app.testing.AppUnderTest.until
import cn.lorvidex.confirmed.app.testing.AppUnderTest.views
import cn.lorvidex.confirmed.app.testing.AppUnderTest.waitText
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.CartRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cart and checkout jobs, from MainActivity behind the key check against the stand-in server:
 * the collection event's cart sheet's order-error dialog, the
 * regular checkout's submit and Alipay payment left unpaid, its terms prompt re-created by the
 * system, and the invoice dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutJobsTest {
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    private val destination get() = activity.getCurrentDestination()?.id
    private val cart by lazy { CartRepository() }

    /** The screen on top of the nav host. */
    private fun current(): Fragment = activity.supportFragmentManager
        .findFragmentById(R.id.navDelegate)!!.childFragmentManager.primaryNavigationFragment!!

    /** Presses the button [id] (an AdiButton) as a finger would: only when it takes presses. */
    /** Taps the last laid-out view with [id] (the list's last row). */
    private fun tapLast(id: Int) {
        scrollLists()
        views().last { it.id == id }.performClick()
        settle()
    }

    private fun cartOnServer() = runBlocking {
        var items: Map<String, Int>? = null
        cart.getCartItems(EVENT, { info -> items = info.cartEntryList!!.associate { it.skuId to it.quantity } })
        items!!
    }

    private fun orderOnServer(id: String) = runBlocking {
        var order: EcpOrderInfo? = null
        OmsRepository().getEcpOrderDetail(id, { order = it }, { throw it })
        order!!
    }

    /**
     * Signed in (the hype-surprise popup that the start brings closed), with [skus] in the
     * collection event's cart, opens the event page, which shows its modules and its cart button
     * with the count (PageScreenFragment.setShoppingCartCta), and taps that button, which opens the
     * cart sheet.
     */
    private fun openCart(vararg skus: String) {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.closeSurprise()
        runBlocking { for (sku in skus) cart.addToCart(AddToCartRequest(1, sku, EVENT), {}, { throw it }) }
        AppUnderTest.openLink("confirmed://page?id=spring-drop")
        assertEquals(R.id.pageScreenFragment, destination)
        waitText("Hoodie")
        waitText(activity.getString(R.string.homepage_product_count, "${skus.size} "))
        press(R.id.cta)
        waitText("${skus.size} selected")
        idle(600)
    }

    /** From the cart with [skus], pays into the regular checkout. */
    private fun openCheckout(vararg skus: String) {
        openCart(*skus)
        press(R.id.pay_button)
        until("the checkout") { destination == R.id.regularCheckoutScreenFragment }
        waitText("漕溪北路 88 号 8 楼")
        idle(600)
    }

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun cartSheetChangesQuantityRemovesAndPaysIntoTheCheckout() {
        openCart("JQ4110-40", "JQ5200-S")
        until("the hoodie row") { scrollLists(); AppUnderTest.hasText("Studio Hoodie") }
        tapLast(R.id.edit)
        waitText("Choose your size")
        tapLast(R.id.increase_image)
        press(R.id.cta)
        until("the new quantity on the server") { cartOnServer()["JQ5200-S"] == 2 }
        waitText("3 selected")
        tapLast(R.id.delete)
        until("the removal on the server") { cartOnServer().keys == setOf("JQ4110-40") }
        waitText("1 selected")
        press(R.id.pay_button)
        until("the checkout") { destination == R.id.regularCheckoutScreenFragment }
        waitText("Runner 4110")
    }

    @Test
    fun aSoldOutItemShowsTheOrderErrorDialog() {
        openCart("JQ4110-40", "JQ5200-S")
        AppUnderTest.server.setStock("JQ4110-40", 0)
        press(R.id.pay_button)
        waitText("Please select again: 1")
        // the row names the item in its title and gives the count beside the size
        assertEquals("Runner 4110", shown<TextView>(R.id.title_tv).text.toString())
        assertEquals(activity.getString(R.string.cart_count, "1"), shown<TextView>(R.id.product_number).text.toString())
    }

    @Test
    fun regularCheckoutSubmitsTheOrderAndAlipayLeavesItUnpaid() {
        openCheckout("JQ5200-S")
        waitText("Alipay")
        views().filterIsInstance<CheckBox>().last().performClick()
        press(R.id.pay_button)
        // The stand-in answers the pay request; Alipay's own checkout cannot complete here, so the
        // code's unpaid path opens the order to pay later.
        until("the order") { destination == R.id.orderDetailScreenFragment }
        val args = current().requireArguments()
        assertFalse(args.getBoolean("order_ispayed"))
        val order = orderOnServer(args.getString("order_id")!!)
        assertEquals("TO_BE_PAY", order._state)
        assertEquals(listOf("JQ5200-S"), order.orderEntries.map { it.skuId })
    }

    @Test
    fun theTermsPromptReCreatedByTheSystemLeavesTheCheckout() {
        openCheckout("JQ5200-S")
        press(R.id.pay_button)
        waitText(AppUnderTest.string(R.string.checkout_tandc_uncheck_popup_title))
        AppUnderTest.recreate()
        assertEquals(R.id.regularCheckoutScreenFragment, destination)
    }

    @Test
    fun invoiceDialogRefusesMissingFieldsAndSavesTheCompanyInvoice() {
        openCheckout("JQ5200-S")
        waitText("No invoice needed")
        tapId(R.id.list_item)
        val dialog = current().childFragmentManager.findFragmentByTag(InvoiceDialogFragment.TAG) as InvoiceDialogFragment
        val save = dialog.binding.saveButton.findViewById<View>(R.id.button_layout)
        assertFalse(save.isEnabled)
        dialog.binding.cancelButton.performClick()
        idle(600)
        dialog.binding.titleInput.editText.setText("Lorvidex Ltd")
        idle()
        assertFalse(save.isEnabled)
        dialog.binding.postcodeInput.editText.setText("91310000MA1K")
        idle()
        assertTrue(save.isEnabled)
        save.performClick()
        // The fields show the words too: the checkout's own row shows them once the dialog has saved and closed.
        until("the invoice dialog to close") { !dialog.isAdded }
        waitText("91310000MA1K")
        assertTrue(AppUnderTest.hasText("Lorvidex Ltd"))
        // Opened again, it shows the saved invoice, also when it comes back from its saved state (as after a rotation).
        tapId(R.id.list_item)
        AppUnderTest.recreate()
        val again = current().childFragmentManager.findFragmentByTag(InvoiceDialogFragment.TAG) as InvoiceDialogFragment
        assertEquals("Lorvidex Ltd", again.binding.titleInput.editText.text.toString())
    }

    @Test
    fun weChatPayEndsAtTheWeChatCheck() {
        openCheckout("JQ5200-S")
        tap(AppUnderTest.string(R.string.checkout_change_payment))
        tap("WeChat Pay")
        // The WeChat SDK finds no WeChat signed as WeChat on this machine: the code ends here.
        assertEquals(AppUnderTest.string(R.string.error_install_wechat_pay), AppUnderTest.lastToast())
        assertTrue(AppUnderTest.hasText("WeChat Pay"))
    }

    /** The address book row of [name]. */
    private fun row(name: String) = views().firstNotNullOf { v ->
        (DataBindingUtil.getBinding<ViewDataBinding>(v) as? ItemAddressBookBinding)?.takeIf { it.consigneeText.text == name }
    }

    private fun addressesOnServer() = runBlocking {
        var list = emptyList<AddressInfo>()
        AddressRepository().getAddressList({ list = it }, { throw it })
        list.map { it.consigneeName to it.detailAddress }
    }

    @Test
    fun addressBookAddsEditsDeletesAndSelectsForTheCheckout() {
        openCheckout("JQ5200-S")
        tap(AppUnderTest.string(R.string.edit))
        until("the address book") { destination == R.id.addressBookScreenFragment }
        waitText("李伟")
        AppUnderTest.binding<FragmentAddressBookScreenBinding>().addButton.findViewById<View>(R.id.button_layout).performClick()
        settle()
        until("the address form") { destination == R.id.addressEditScreenFragment }
        val form = AppUnderTest.binding<FragmentAddressEditScreenBinding>()
        form.nameInput.editText.setText("王芳")
        form.phoneInput.editText.setText("12345")
        AppUnderTest.press(R.id.save_button)
        assertEquals(AppUnderTest.string(R.string.error_phone_empty), AppUnderTest.lastToast())
        form.phoneInput.editText.setText("13900139000")
        form.addressInput.editText.performClick()
        settle()
        tap("Beijing")
        tap("Beijing")
        tap("Chaoyang")
        until("the address form") { destination == R.id.addressEditScreenFragment }
        form.detailInput.editText.setText("建国路 1 号")
        AppUnderTest.press(R.id.save_button)
        until("the new address on the server") { ("王芳" to "建国路 1 号") in addressesOnServer() }
        waitText("王芳")
        row("王芳").editButton.performClick()
        settle()
        AppUnderTest.binding<FragmentAddressEditScreenBinding>().apply {
            detailInput.editText.setText("建国路 2 号")
            AppUnderTest.press(R.id.save_button)
        }
        until("the edit on the server") { ("王芳" to "建国路 2 号") in addressesOnServer() }
        waitText("李伟")
        row("李伟").deleteButton.performClick()
        settle()
        tap(AppUnderTest.string(R.string.language_yes))
        until("the removal on the server") { addressesOnServer() == listOf("王芳" to "建国路 2 号") }
        row("王芳").root.performClick()
        settle()
        until("the checkout") { destination == R.id.regularCheckoutScreenFragment }
        waitText("建国路 2 号")
    }

    private companion object {
        const val EVENT = "ACT-SPRING"
    }
}
