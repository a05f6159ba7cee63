package cn.lorvidex.confirmed.app.shop.ui.order

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.feedback.ces.CesScreenFragment
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.share.ShareImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.AdiCesScoreBar
import com.telvezo.cckf.VXIChatActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowContentResolver
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor

/**
 * The order-detail jobs, from MainActivity behind the key check: a signed-in user opens an order
 * link and sees the order; pays or cancels an unpaid order; shares a delivered one on a
 * screenshot; rates it (also after the system re-creates it); and reaches customer service by
 * phone or chat from it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val activity get() = AppUnderTest.activity as CoreMainActivity

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    /** Starts signed in, with the seed order in [status], and opens its link. */
    private fun openOrder(status: String? = null) {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // From here frames run as app time passes, not on every idle: a looping animation would
        // otherwise run the clock ahead (and end an unpaid order's payment countdown).
        ShadowChoreographer.setPaused(true)
        status?.let { AppUnderTest.server.setOrderStatus(ORDER, it) }
        AppUnderTest.openLink("confirmed://order?id=$ORDER&order_ispayed=${status != "TO_BE_PAY"}")
        AppUnderTest.waitText("Runner 4110")
    }

    @Test
    fun anOrderLinkShowsTheOrderAndItsProducts() {
        openOrder()
        assertEquals(R.id.orderDetailScreenFragment, activity.getCurrentDestination()?.id)
        assertTrue(AppUnderTest.hasText("To be rated"))
        assertTrue(AppUnderTest.hasText("Size 42"))
    }

    @Test
    fun payingAnUnpaidOrderLeavesItWaitingForPayment() {
        openOrder("TO_BE_PAY")
        AppUnderTest.tap(AppUnderTest.string(R.string.order_cta_pay))
        AppUnderTest.settle(3000)
        assertEquals(R.id.orderDetailScreenFragment, activity.getCurrentDestination()?.id)
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText(AppUnderTest.string(R.string.order_waiting_for_payment)))
    }

    @Test
    fun cancellingAnUnpaidOrder() {
        openOrder("TO_BE_PAY")
        AppUnderTest.tap(AppUnderTest.string(R.string.order_detail_cancel_order))
        AppUnderTest.tap(AppUnderTest.string(R.string.order_return_cancel_confirm))
        AppUnderTest.waitText(AppUnderTest.string(R.string.order_cancelled))
    }

    @Test
    fun aScreenshotOfTheOrderOffersItsSharePoster() {
        openOrder()
        // A screenshot lands in the media store; the screen watches it.
        val shot = Uri.parse("content://media/external/images/media/7")
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
                RoboCursor().apply { setColumnNames(listOf(MediaStore.Images.Media.DISPLAY_NAME)); setResults(arrayOf(arrayOf("Screenshot_1.png"))) }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        activity.contentResolver.notifyChange(shot, null)
        AppUnderTest.until("the share poster") { visibleDialog() is ShareImageScreenFragment }
    }

    @Test
    fun ratingTheOrderSendsTheCesSurvey() {
        openOrder()
        // The rating's face sits beside its label.
        val label = AppUnderTest.views().last { it is android.widget.TextView && it.text.toString() == AppUnderTest.string(R.string.ces_rating_option_4) }
        (label.parent as android.view.ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt) }.first { it.hasOnClickListeners() }.performClick()
        AppUnderTest.until("the CES survey") { visibleDialog() is CesScreenFragment }
        // Something to add, then the survey goes to the server with the rating.
        AppUnderTest.until("the question after the rating") { AppUnderTest.scrollLists(); AppUnderTest.views().any { it.id == R.id.suggest_edit } }
        AppUnderTest.type(R.id.suggest_edit, "Easy to follow")
        AppUnderTest.press(R.id.submit)
        AppUnderTest.until("the answer on the server") {
            AppUnderTest.server.surveyAnswers().any { it.get("score").asInt == 4 && it.toString().contains("Easy to follow") }
        }
    }

    @Test
    fun aReCreatedOrderShowsItsRatingOnce() {
        // Opened without openOrder's paused frames, which would leave the re-created window unlaid.
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://order?id=$ORDER&order_ispayed=true")
        AppUnderTest.waitText("Runner 4110")
        // The system re-creates the screen (as after a rotation); then a parent moves the bar, as a list does.
        AppUnderTest.recreate()
        val bar = AppUnderTest.views().filterIsInstance<AdiCesScoreBar>().single()
        (bar.parent as android.view.ViewGroup).run { val at = indexOfChild(bar); removeViewAt(at); addView(bar, at) }
        AppUnderTest.idle()
        assertEquals(1, AppUnderTest.views().count { it is android.widget.TextView && it.text.toString() == AppUnderTest.string(R.string.ces_rating_option_4) })
    }

    @Test
    fun customerServiceSheetCallsOrOpensTheChatWithTheOrderCard() {
        openOrder()
        AppUnderTest.tapLink(AppUnderTest.string(R.string.order_customer_service_value))
        AppUnderTest.tapId(R.id.call_group)
        val dial = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)

        AppUnderTest.tapId(R.id.chat_group)
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(VXIChatActivity::class.java.name, chat.component!!.className)
        val url = Uri.parse(chat.getStringExtra("chatUrl"))
        assertEquals("31131", url.getQueryParameter("x-entry"))
        val card = JSONObject(url.getQueryParameter("object_value")!!)
        assertEquals("confirmed://order?id=$ORDER", card.getString("cardLink"))
        assertEquals("Runner 4110", card.getJSONArray("customItems").getJSONObject(0).getString("customCardName"))
    }

    private fun visibleDialog() = generateSequence(activity.supportFragmentManager.fragments.toList()) { fs ->
        fs.flatMap { it.childFragmentManager.fragments }.ifEmpty { null }
    }.flatten().lastOrNull { it is androidx.fragment.app.DialogFragment && it.isAdded }

    private companion object {
        const val ORDER = "PO90001"
    }
}
