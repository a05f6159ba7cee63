package cn.lorvidex.confirmed.app.shop.ui.order

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.databinding.ItemPhotoPickedBindingImpl
import cn.lorvidex.confirmed.services.resource.widget.AdiLineInputFields
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

/**
 * The after-sale jobs from an order link behind the key check, against the backend stand-in's
 * seed orders: a return request (quantity, reason, a photo from the album; its quantity sheet
 * re-created by the system), a tracking number with the carrier list, a courier pickup booked
 * and cancelled or joined for a return under way, an exchange for another size, and an order's
 * parcels.
 */
@RunWith(RobolectricTestRunner::class)
// A phone-sized screen: the after-sale screens are single columns.
@Config(qualifiers = "w411dp-h891dp")
class AfterSaleJobsTest {
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    private fun at() = activity.getCurrentDestination()?.id
    private fun string(id: Int) = AppUnderTest.string(id)

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    private fun openOrder(id: String, product: String) {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // From here frames run as app time passes, not on every idle: a looping animation would
        // otherwise run the clock ahead (and end an unpaid order's payment countdown).
        ShadowChoreographer.setPaused(true)
        AppUnderTest.openLink("confirmed://order?id=$id&order_ispayed=true")
        AppUnderTest.waitText(product)
    }

    private fun await(destination: Int) = AppUnderTest.until(activity.resources.getResourceEntryName(destination)) { at() == destination }

    /** The seed order PO90002's three hoodies, one already on its way back: the return form for the other two. */
    private fun openReturnForm() {
        openOrder("PO90002", "Studio Hoodie")
        AppUnderTest.tap(string(R.string.order_return))
        // The quantity sheet offers the two left.
        AppUnderTest.tapId(R.id.cta)
        await(R.id.returnApplyScreenFragment)
    }

    @Test
    fun aReturnRequestWithQuantityAndReasonOpensItsDetail() {
        openReturnForm()
        AppUnderTest.tap(string(R.string.order_return_select_reason))
        AppUnderTest.tap("Size doesn't fit")
        AppUnderTest.tap("Too small")
        await(R.id.returnApplyScreenFragment)
        AppUnderTest.waitText("Too small")
        AppUnderTest.tapId(R.id.submit_button)
        AppUnderTest.waitText(string(R.string.language_yes))
        AppUnderTest.tap(string(R.string.language_yes))
        await(R.id.returnDetailScreenFragment)
        AppUnderTest.waitText("Studio Hoodie")
    }

    @Test
    fun aTrackingNumberWithACarrierFromTheListShowsInTheReturnDetail() {
        openReturnUnderWay()
        fillTrackingNumber()
        AppUnderTest.tapId(R.id.button)
        AppUnderTest.waitText("YT1234567890")
    }

    @Test
    fun aTrackingNumberSentAsTheSheetIsClosedShowsInTheReturnDetail() {
        openReturnUnderWay()
        fillTrackingNumber()
        sendAndClose()
        AppUnderTest.waitText("YT1234567890")
    }

    @Test
    fun aTrackingNumberRefusedAsTheSheetIsClosedLeavesTheReturnDetailFree() {
        openReturnUnderWay()
        fillTrackingNumber()
        // Meanwhile the return was refunded: the number is refused.
        AppUnderTest.server.setAfterSaleStep("RF90001", "REFUNDED")
        sendAndClose()
        AppUnderTest.settle()
        assertFalse(activity.findViewById<View>(R.id.loading).isShown)
    }

    /** Sends the filled sheet and closes it before the answer comes. */
    private fun sendAndClose() {
        AppUnderTest.idle()
        AppUnderTest.shown<View>(R.id.button).findViewById<View>(R.id.button_layout).performClick()
        AppUnderTest.back()
    }

    /** Opens the tracking-number sheet and fills it with a carrier from the list and a number. */
    private fun fillTrackingNumber() {
        AppUnderTest.tap(string(R.string.order_fill_logistics_link))
        AppUnderTest.until("the tracking-number sheet") { AppUnderTest.views().any { it is AdiLineInputFields } }
        click(AppUnderTest.views().first { it is AdiLineInputFields })
        await(R.id.logisticsCompanyScreenFragment)
        AppUnderTest.tap("YTO Express")
        AppUnderTest.until("the sheet again") { AppUnderTest.views().count { it is AdiLineInputFields } == 2 }
        (AppUnderTest.views().filterIsInstance<AdiLineInputFields>().last()).editText.setText("YT1234567890")
    }

    @Test
    fun anExchangeForAnotherSizeOpensItsDetail() {
        openOrder("PO90001", "Runner 4110")
        applyForAnExchange(size = "40")
        AppUnderTest.tapId(R.id.submit_button)
        await(R.id.exchangeDetailScreenFragment)
        AppUnderTest.waitText(string(R.string.order_return_cancel_success))
        AppUnderTest.waitText("Runner 4110")
        // the steps are an exchange's, not a return's
        assertTrue(AppUnderTest.hasText(string(R.string.after_sale_detail_timeline_exchange_complete)))
        // Cancelled, the exchange reloads closed, and the dialog of its submit does not come back.
        AppUnderTest.tap(string(R.string.language_yes))
        AppUnderTest.tap(string(R.string.exchange_cancel))
        AppUnderTest.tap(string(R.string.double_confirm_cancel_exchange_cta_proceed))
        AppUnderTest.waitText(string(R.string.refund_closed))
        AppUnderTest.settle()
        assertFalse(AppUnderTest.hasText(string(R.string.order_return_cancel_success)))
    }

    @Test
    fun anExchangeLeftWithASizeAndStartedAgainAsksForASize() {
        openOrder("PO90001", "Runner 4110")
        applyForAnExchange(size = "40")
        // Left unsent, the form's size goes with it: a new exchange shows none and sends none.
        AppUnderTest.back()
        AppUnderTest.tap(string(R.string.popup_double_confirmed_cancel))
        await(R.id.orderDetailScreenFragment)
        applyForAnExchange(size = null)
        AppUnderTest.waitText(string(R.string.account_preferred_size_choose_size))
        AppUnderTest.tapId(R.id.submit_button)
        assertEquals(string(R.string.exchange_select_size), AppUnderTest.lastToast())
        assertEquals(R.id.exchangeApplyScreenFragment, at())
    }

    @Test
    fun anExchangeOffersNoReasonThatIsOnlyAReturns() {
        openOrder("PO90001", "Runner 4110")
        AppUnderTest.tap(string(R.string.order_exchange))
        AppUnderTest.waitText("Wrong size")
        assertFalse(AppUnderTest.hasText("I don't like it"))
    }

    /** From the order's detail: an exchange for a smaller size, with [size] picked in its sheet when one is given. */
    private fun applyForAnExchange(size: String?) {
        AppUnderTest.tap(string(R.string.order_exchange))
        AppUnderTest.tap("Wrong size")
        AppUnderTest.tap("Need a smaller size")
        await(R.id.exchangeApplyScreenFragment)
        if (size == null) return
        AppUnderTest.tap(string(R.string.account_preferred_size_choose_size))
        AppUnderTest.tap(size)
        AppUnderTest.tapId(R.id.cta)
    }

    @Test
    fun aReturnQuantityConfirmedInASheetReCreatedByTheSystemReachesTheForm() {
        // Opened without openOrder's paused frames, which would leave the re-created window unlaid.
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://order?id=PO90002&order_ispayed=true")
        AppUnderTest.waitText("Studio Hoodie")
        AppUnderTest.tap(string(R.string.order_return))
        // The quantity sheet offers the two hoodies left; re-created, it still sends them.
        AppUnderTest.until("the quantity sheet") { AppUnderTest.views().any { it.id == R.id.cta } }
        AppUnderTest.recreate()
        AppUnderTest.tapId(R.id.cta)
        await(R.id.returnApplyScreenFragment)
        AppUnderTest.waitText(activity.getString(R.string.cart_count, "2"))
    }

    @Test
    fun anOrderInTwoParcelsListsThemAndShowsEachOnesTracking() {
        openOrder("PO90002", "Studio Hoodie")
        AppUnderTest.tap(string(R.string.order_detail_track_parcel))
        await(R.id.logisticsListScreenFragment)
        AppUnderTest.waitText("SF3000001")
        assertTrue(AppUnderTest.hasText("SF3000002"))
        AppUnderTest.tapId(R.id.clickable_area)
        await(R.id.logisticsDetailScreenFragment)
        AppUnderTest.waitText("Parcel handed to the carrier")
    }

    @Test
    fun aPickupBookedForATimeCanBeCancelled() {
        openReturnUnderWay()
        AppUnderTest.tap(string(R.string.sf_pickup_cta_title))
        // Another return's pickup is booked: the sheet offers it, or a new one.
        AppUnderTest.tap(string(R.string.sf_pickup_combine_new))
        await(R.id.sfPickupCreateScreenFragment)
        AppUnderTest.tapId(R.id.time_info)
        AppUnderTest.tap(AppUnderTest.texts().first { Regex("\\d\\d:00-\\d\\d:00").matches(it) })
        AppUnderTest.tapId(R.id.submit_btn)
        await(R.id.returnDetailScreenFragment)
        AppUnderTest.waitText(string(R.string.sf_pickup_cancel_title))
        AppUnderTest.tap(string(R.string.sf_pickup_cancel_title))
        AppUnderTest.tap(string(R.string.sf_pickup_cancel_popup_action_confirm))
        awaitPickupButton()
    }

    @Test
    fun aReturnJoinsAPickupAlreadyBooked() {
        openReturnUnderWay()
        AppUnderTest.tap(string(R.string.sf_pickup_cta_title))
        AppUnderTest.tap(string(R.string.sf_pickup_combine_cta))
        AppUnderTest.waitText(string(R.string.sf_pickup_cancel_title))
        // The booked pickup's waybill is this return's now.
        AppUnderTest.waitText("SF2000001")
    }

    @Test
    fun aReturnPhotoFromTheAlbumOpensInThePhotoViewer() {
        openReturnForm()
        tapPhoto(added = false)
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        AppUnderTest.tap(string(R.string.order_photo_album))
        // The album answers with a picture.
        val album = shadowOf(activity)
        val photo = Uri.fromFile(File.createTempFile("return", ".jpg"))
        album.receiveResult(album.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
        AppUnderTest.settle()
        tapPhoto(added = true)
        await(R.id.photoViewPagerScreenFragment)
        // Back closes the viewer, not the form under it (whose back asks to cancel the return).
        activity.onBackPressedDispatcher.onBackPressed()
        await(R.id.returnApplyScreenFragment)
    }

    @Test
    fun aPickupSheetReCreatedByTheSystemStillJoinsTheBookedPickup() {
        openReturnAlone()
        AppUnderTest.tap(string(R.string.sf_pickup_cta_title))
        AppUnderTest.recreate()
        AppUnderTest.tap(string(R.string.sf_pickup_combine_cta))
        AppUnderTest.waitText("SF2000001")
    }

    @Test
    fun aTrackingNumberSheetReCreatedByTheSystemComesBack() {
        openReturnAlone()
        AppUnderTest.tap(string(R.string.order_fill_logistics_link))
        AppUnderTest.until("the tracking-number sheet") { AppUnderTest.views().any { it is AdiLineInputFields } }
        AppUnderTest.recreate()
        AppUnderTest.until("the sheet again") { AppUnderTest.views().any { it is AdiLineInputFields } }
    }

    /**
     * The seed return RF90001 opened straight from the nav host, with no order detail below it.
     */
    private fun openReturnAlone() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        (activity.supportFragmentManager.findFragmentById(R.id.navDelegate) as MainNavDelegate).toReturnDetail("RF90001")
        await(R.id.returnDetailScreenFragment)
        awaitPickupButton()
    }

    /** Taps the photo row's added picture, or its add slot. */
    private fun tapPhoto(added: Boolean) = click(AppUnderTest.views().firstNotNullOf {
        (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemPhotoPickedBindingImpl)?.takeIf { row -> (row.mPhoto != null) == added }
    }.photoPreview)

    private fun awaitPickupButton() = AppUnderTest.until("the pickup button") {
        AppUnderTest.views().filterIsInstance<RecyclerView>().forEach { it.scrollBy(0, 200) }
        AppUnderTest.hasText(string(R.string.sf_pickup_cta_title))
    }

    /** The seed return RF90001 (of PO90003), waiting for the parcel, from its order. */
    private fun openReturnUnderWay() {
        openOrder("PO90003", "Runner 6300")
        AppUnderTest.tap(string(R.string.order_return_processing))
        await(R.id.returnDetailScreenFragment)
        // The return address with its actions sits below the steps and the product.
        awaitPickupButton()
    }

    /** Taps [v] once the looper has started its click handling. */
    private fun click(v: View) {
        AppUnderTest.idle()
        v.performClick()
        AppUnderTest.settle()
    }
}
