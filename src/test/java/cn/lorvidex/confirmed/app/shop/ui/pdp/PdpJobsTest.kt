/*
 * Drives the product page end to end under Robolectric. Each test starts the app signed in through
 * AppUnderTest, opens a deep link, taps views by text or id, then polls with until or waitText
 * until the UI or AppUnderTest.server reaches the expected state. Tests also arrange cases the UI
 * cannot reach, through the repositories (AmsRepository, HypeRepository) and the server's setters
 * (setStock, settleDraw, markPaid, setTime). The helpers build on each other in a fixed order:
 * start pauses frames once startup is done, openProduct builds on start, and
 * pickSizeAndConfirmAddress expects a purchase button to have just opened the size sheet.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.format.DateUtils
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.text.style.ClickableSpan
import android.widget.TextView
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.shop.ui.checkout.WinningScreenFragment
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tap
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tapId
import cn.lorvidex.confirmed.app.testing.AppUnderTest.until
import cn.lorvidex.confirmed.app.testing.AppUnderTest.waitText
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.time.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import kotlin.math.abs

/**
 * The product-detail and purchase jobs, from MainActivity behind the key check: a signed-in user
 * opens a product link and acts on the product page against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class PdpJobsTest {
    /**
     * A getter, read afresh on each use, so it follows whatever AppUnderTest.activity holds at
     * that moment rather than the activity seen at construction.
     */
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    /**
     * Null when the activity has no current destination; comparisons with an id then come out
     * false instead of throwing, so until keeps polling.
     */
    private val destination get() = activity.getCurrentDestination()?.id

    @Before
    fun setUp() = LocalStorageManager.init(false)

    /**
     * Runs after every test, including failed ones, so no app or server state carries into the
     * next test.
     */
    @After
    fun tearDown() = AppUnderTest.stop()

    /**
     * Starts signed in and closes the hype-surprise popup that the start brings; from then on frames
     * run when the app's clock reaches them (the checkout's endless animations would otherwise run
     * frame after frame without end inside each idle).
     */
    private fun start() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.closeSurprise()
        // Pausing comes only after start and closeSurprise, so startup and the popup's dismissal
        // still run their frames the usual way.
        ShadowChoreographer.setPaused(true)
    }

    /** Starts signed in and opens the product [id], waiting until its [name] and [cta] show. */
    private fun openProduct(id: String, name: String, cta: String) {
        start()
        AppUnderTest.openLink("confirmed://pdp?id=$id")
        waitText(name)
        waitText(cta)
        // Lets 600 ms of app time pass after both texts show, so the page's posted work runs
        // before the first tap.
        AppUnderTest.idle(600)
    }

    @Test
    fun favouriteToggleIsRecordedOnTheServer() {
        openProduct("JQ4110", "Runner 4110", "Buy now")
        tapId(R.id.like_btn)
        // Blocks on the repository read; v starts at -1 and stays there if the callback does not
        // run or the flag is null, so the polls below keep waiting instead of matching a missing
        // value.
        fun liked() = runBlocking { var v = -1; AmsRepository().getProductLike("JQ4110", { v = it.isInProductWishlist ?: -1 }); v }
        until("the like on the server") { liked() == 1 }
        // Lets the first toggle settle before the second tap, which should bring the server's flag
        // from 1 back to 0.
        AppUnderTest.idle(600)
        tapId(R.id.like_btn)
        until("the like removed on the server") { liked() == 0 }
    }

    @Test
    fun shareShowsTheProductPoster() {
        openProduct("JQ4110", "Runner 4110", "Buy now")
        tapId(R.id.share_btn)
        until("the share sheet") { AppUnderTest.views().any { it.id == R.id.share_friend_icon } }
    }

    @Test
    fun contactCustomerServiceOpensTheChatWithTheProduct() {
        openProduct("JQ4110", "Runner 4110", "Buy now")
        until("the customer-service row") { AppUnderTest.scrollLists(); AppUnderTest.hasText("Contact customer service") }
        // The link is a ClickableSpan inside the row's text, so it is invoked directly rather than
        // by a touch at its position; single fails the test if the row carries no link or several.
        val text = AppUnderTest.views().filterIsInstance<TextView>().last { it.text.contains("Contact customer service") }
        (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java).single().onClick(text)
        AppUnderTest.settle()
        // nextStartedActivity consumes the started intent; its chatUrl extra carries the entry and
        // the product as query parameters.
        val chat = Uri.parse(shadowOf(activity).nextStartedActivity.getStringExtra("chatUrl"))
        assertEquals("31121", chat.getQueryParameter("x-entry"))
        assertEquals(true, chat.getQueryParameter("object_value")?.contains("JQ4110"))
    }

    @Test
    fun buyNowPicksASizeAndOpensTheCheckout() {
        openProduct("JQ4110", "Runner 4110", "Buy now")
        tap("Buy now")
        // The size sheet opens in its own window, so sizeSheet waits for it before the size label
        // is tapped.
        sizeSheet()
        tap("6.5")
        tap(AppUnderTest.string(R.string.draw_confirm_participate))
        until("the checkout") { destination == R.id.regularCheckoutScreenFragment }
        waitText("Runner 4110")
    }

    @Test
    fun theSizeSheetTracksEachPickOnceAlsoAfterTheAppReturnsFromTheBackground() {
        openProduct("JQ4110", "Runner 4110", "Buy now")
        tap("Buy now")
        sizeSheet()
        tap("6.5")
        // Counts the tracker's log lines that ShadowLog captured for a select step on the size
        // selector: 1 after the first pick, and 2 after one more pick once the app has returned; a
        // third line would show the pick being tracked twice.
        fun picks() = ShadowLog.getLogsForTag("TrackerImpl").count { it.msg.contains("key:Size_Selector") && it.msg.contains("\"step\":\"select\"") }
        assertEquals(1, picks())
        AppUnderTest.toBackgroundAndBack()
        tap("7.5")
        assertEquals(2, picks())
    }

    @Test
    fun carouselImageOpensTheGallery() {
        openProduct("JQ4110", "Runner 4110", "Buy now")
        // The first child of the gallery container is the first carousel image; clicking it should
        // navigate to the gallery.
        AppUnderTest.shown<ViewGroup>(R.id.gallery).getChildAt(0).performClick()
        AppUnderTest.settle()
        until("the gallery") { destination == R.id.productGalleryScreenFragment }
    }

    /** Picks [size] (the size shown) in the size sheet and confirms the address sheet (ticking its terms when shown). */
    private fun pickSizeAndConfirmAddress(size: String) {
        // Precondition: a purchase button has just been tapped. If the sheet is already up,
        // sizeSheet returns at once.
        sizeSheet()
        tap(size)
        // The first yes confirms the size; the address sheet then follows, and the test waits for
        // its address text.
        tap(AppUnderTest.string(R.string.language_yes))
        waitText("漕溪北路")
        // Not every flow shows a terms box: lastOrNull leaves the sheet untouched when there is
        // none.
        AppUnderTest.views().filterIsInstance<CheckBox>().lastOrNull()?.performClick()
        AppUnderTest.idle(600)
        tap(AppUnderTest.string(R.string.language_yes))
    }

    @Test
    fun mysteryBoxSizeSelectorOrdersTheBoxInThePickedSize() {
        openProduct("MB5005", "Mystery Box", "Buy now")
        tap("Buy now")
        // The mystery box lists sizes in its own recycler, not R.id.size_recycler_view, so the
        // sizeSheet helper would not match it.
        until("the mystery-box sheet") { AppUnderTest.views().any { it.id == R.id.shoes_size_recycler_view && it.isShown } }
        AppUnderTest.idle(600)
        tap("6.5")
        // The call-to-action is an AdiButton, so it is clicked through tapButton.
        tapButton(R.id.cta)
        until("the checkout") { destination == R.id.regularCheckoutScreenFragment }
        waitText("Mystery Box")
    }

    @Test
    fun inviteOnlyPurchaseOpensTheCheckout() {
        openProduct("HQ3003", "Invite Runner", "Buy now")
        tap("Buy now")
        pickSizeAndConfirmAddress("7.5")
        until("the checkout") { destination == R.id.checkoutScreenFragment }
    }

    @Test
    fun surprisePurchaseOpensTheCheckout() {
        openProduct("HQ4004", "Surprise Tee", "Buy now")
        tap("Buy now")
        pickSizeAndConfirmAddress("M")
        until("the checkout") { destination == R.id.checkoutScreenFragment }
    }

    @Test
    fun preOrderPassesTheCaptchaAndWaitingRoomToTheWinningCheckout() {
        openProduct("HQ1001", "Archive Low", "Take part")
        tap("Take part")
        pickSizeAndConfirmAddress("6.5")
        until("the waiting room") { destination == R.id.waittingRoomScreenFragment }
        // The waiting room takes longer to pass, so this wait gets a larger limit (40) than the
        // default.
        until("the checkout", 40) { destination == R.id.checkoutScreenFragment }
        until("the winning animation") { AppUnderTest.views().any { it.id == R.id.confirmed_winner_view } }
    }

    @Test
    fun aSecondWinningAnimationRunsOnlyItsOwnCallbacks() {
        start()
        var firstStarts = 0
        var ends = 0
        // The first call registers both callbacks; the second registers only onEnd.
        activity.showWinningAnimation(onStart = { firstStarts++ }, onEnd = { ends++ })
        until("the first animation's end") { ends == 1 }
        activity.showWinningAnimation(onEnd = { ends++ })
        // ends reaches 2 only after the second animation ends. firstStarts still at 1 shows that
        // the second run did not call the first run's onStart.
        until("the second animation's end") { ends >= 2 }
        assertEquals(1, firstStarts)
    }

    @Test
    fun paidHypeOrderShowsTheWinningScreen() {
        openProduct("HQ1001", "Archive Low", "Take part")
        // Alipay is on the device: the hype checkout hands the order to it and asks the server when the app comes back.
        val alipay = ComponentName("com.eg.android.AlipayGphone", "Alipay")
        // Registers an activity that handles VIEW intents with the alipays scheme, so the app's
        // lookup for a payment handler finds one.
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(alipay)
            addIntentFilterForActivity(alipay, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("alipays") })
        }
        tap("Take part")
        pickSizeAndConfirmAddress("6.5")
        until("the checkout", 40) { destination == R.id.checkoutScreenFragment }
        waitText("漕溪北路")
        // The order id comes from the arguments of the checkout fragment currently in the nav
        // host; markPaid needs it below.
        val order = activity.supportFragmentManager.findFragmentById(R.id.navDelegate)!!
            .childFragmentManager.primaryNavigationFragment!!.requireArguments().getString("orderId")!!
        AppUnderTest.views().filterIsInstance<CheckBox>().last().performClick()
        AppUnderTest.idle(600)
        AppUnderTest.press(R.id.pay_button)
        // peek leaves the intent unconsumed; the test only checks that the payment hand-off
        // happened.
        until("Alipay") { shadowOf(activity).peekNextStartedActivity()?.data?.scheme == "alipays" }
        // The order is marked paid before the app returns, so the status query made on return
        // already sees it paid.
        AppUnderTest.server.markPaid(order)
        AppUnderTest.leaveAndReturn()
        until("the winning screen") { destination == R.id.winningScreenFragment }
        // Its download icon saves the winning poster to the album, once the poster's image has loaded and the poster is made.
        val winning = activity.supportFragmentManager.findFragmentById(R.id.navDelegate)!!
            .childFragmentManager.primaryNavigationFragment as WinningScreenFragment
        // Reads the private shareImage field by reflection; it stays null until the poster has
        // been made, so the download tap waits for it.
        val poster = WinningScreenFragment::class.java.getDeclaredField("shareImage").apply { isAccessible = true }
        until("the poster") { poster.get(winning) != null }
        tapId(R.id.product_image)
        until("the poster saved") { AppUnderTest.lastToast() == AppUnderTest.string(R.string.save_to_album_suceed) }
    }

    @Test
    fun preOrderLosingItsSizeShowsTheResult() {
        openProduct("HQ1001", "Archive Low", "Take part")
        tap("Take part")
        sizeSheet()
        // Stock is cut after the sheet has shown the size, but before the pick, so the purchase
        // fails only later in the flow.
        AppUnderTest.server.setStock("HQ1001-40", 0)
        pickSizeAndConfirmAddress("6.5")
        until("the result", 40) { destination == R.id.rushToBuyResultScreenFragment }
    }

    @Test
    fun drawRegistrationIsRecordedOnTheServer() {
        openProduct("HQ2002", "Archive High", "Register for the draw")
        // The golden-ticket panel may cover the page; it is closed, if shown, before registering.
        dismissGoldenTicketPanel()
        tap("Register for the draw")
        pickSizeAndConfirmAddress("7.5")
        // Reads the draw's preorders from the server until one holds the picked SKU.
        until("the entry on the server") { entries().any { it.skuId == "HQ2002-41" } }
        waitText("Check your registration")
    }

    @Test
    fun registeredDrawShowsTheInvitationLetter() {
        openProduct("HQ2002", "Archive High", "Register for the draw")
        dismissGoldenTicketPanel()
        tap("Register for the draw")
        pickSizeAndConfirmAddress("7.5")
        waitText("Check your registration")
        tap("Check your registration")
        until("the invitation letter") { destination == R.id.invitationLetterScreenFragment }
    }

    @Test
    fun goldenTicketPanelRegistersWithTheTicket() {
        openProduct("HQ2002", "Archive High", "Register for the draw")
        // Here the panel is expected, and its used button registers with the ticket.
        until("the golden-ticket panel") { AppUnderTest.views().any { it.id == R.id.used } }
        AppUnderTest.idle(600)
        tapButton(R.id.used)
        pickSizeAndConfirmAddress("8")
        until("the entry with the ticket on the server") { entries().any { it.goldenTicketId == "GT90001" } }
    }

    @Test
    fun lostDrawOffersASecondChance() {
        start()
        // An earlier entry for size 41 lost: the size ran out when the draw was made; it is back now.
        val deliver = PreOrderRequest.Deliver("李伟", "13800138000", "310000", "310100", "310104", "上海市", "上海市", "徐汇区", "漕溪北路 88 号 8 楼")
        // Creates an entry, then submits it from inside the create's success callback, since
        // submitting needs the created id; any error is thrown and fails the test.
        runBlocking {
            HypeRepository().preOrderCreate(PreOrderRequest(PreOrderRequest.HypeRequest("H-DRAW-1"),
                listOf(OrderCreateRequest.Product("HP-DRAW-1", 1, listOf("INV-DRAW-41"))), deliver), {
                HypeRepository().preOrderSubmit(PreOrderSubmitRequest(it.id, "H-DRAW-1", listOf("INV-DRAW-41")), {}, { e -> throw e })
            }, { throw it })
        }
        // The order matters: the draw settles while the size is out of stock, so the entry loses;
        // restocking afterwards leaves a size for the second chance.
        AppUnderTest.server.setStock("HQ2002-41", 0)
        AppUnderTest.server.settleDraw("H-DRAW-1")
        AppUnderTest.server.setStock("HQ2002-41", 1)
        AppUnderTest.openLink("confirmed://pdp?id=HQ2002")
        until("the second-chance popup") { AppUnderTest.views().any { it.id == R.id.sub_title } }
        AppUnderTest.idle(600)
        tapButton(R.id.button)
        pickSizeAndConfirmAddress("7.5")
        // A second-chance entry shows on the server as an accepted preorder.
        until("the second-chance entry on the server") { entries().any { it.status == "accepted" } }
    }

    @Test
    fun anEndedDrawShowsNoResultToAMemberWhoNeverEntered() {
        start()
        // Half a day after the draw ended (three days after the seed's start); the member never entered.
        serverTime(System.currentTimeMillis() + 3 * DateUtils.DAY_IN_MILLIS + 12 * DateUtils.HOUR_IN_MILLIS)
        try {
            AppUnderTest.openLink("confirmed://pdp?id=HQ2002")
            until("the product page") { destination == R.id.productDetailScreenFragment }
            // The draw-failed result ("Not selected this time") is for members who entered.
            until("the ended draw") { AppUnderTest.hasText(AppUnderTest.string(R.string.state_button_d_10)) || destination != R.id.productDetailScreenFragment }
            AppUnderTest.idle(2000)
            assertEquals(R.id.productDetailScreenFragment, destination)
        } finally {
            // finally puts the server clock back to now, even when an assertion above fails.
            serverTime(System.currentTimeMillis())
        }
    }

    @Test
    fun drawWithoutNotificationsAsksForAuthorization() {
        openProduct("HQ2002", "Archive High", "Register for the draw")
        // Notifications are switched off after the page has loaded and before registering, so the
        // register tap takes the authorization path.
        AppSpManager.instance.enablePush = false
        dismissGoldenTicketPanel()
        tap("Register for the draw")
        until("the authorization screen") { destination == R.id.authorizationScreenFragment }
        AppUnderTest.idle(600)
        // Skipping authorization should lead on to the size sheet.
        tapId(R.id.skip)
        sizeSheet()
    }

    @Test
    fun editorialArticleShowsItsStoryAndLinksToTheProduct() {
        start()
        AppUnderTest.openLink("confirmed://editorial?id=story-1")
        until("the story") { AppUnderTest.scrollLists(); AppUnderTest.hasText("Six o'clock, the river is still.") }
        tap("Runner 4110")
        until("the product page") { destination == R.id.productDetailScreenFragment }
        waitText("Buy now")
    }

    /** Taps the button [id] (an AdiButton) where it takes taps. */
    private fun tapButton(id: Int) {
        // Clicks the R.id.button_layout child inside the shown view, then settles.
        AppUnderTest.shown<ViewGroup>(id).findViewById<View>(R.id.button_layout).performClick()
        AppUnderTest.settle()
    }

    /** Waits until the size sheet (a window over the page) shows. */
    private fun sizeSheet() = until("the size sheet") { AppUnderTest.windows().size > 1 && AppUnderTest.views().any { it.id == R.id.size_recycler_view } }

    private fun dismissGoldenTicketPanel() {
        // The panel may or may not appear; after a second of app time it is closed only if its
        // unused button is present, and otherwise nothing happens.
        AppUnderTest.idle(1000)
        if (AppUnderTest.views().any { it.id == R.id.unused }) tapId(R.id.unused)
    }

    /** Sets the server's clock to [ms] and waits until the app has read it. */
    private fun serverTime(ms: Long) {
        AppUnderTest.server.setTime(ms)
        // The fetch runs on an IO coroutine, so the poll below waits for it.
        CoroutineScope(Dispatchers.IO).launch { ServerClock.fetchCurrentTimeMillis() }
        // Allows 60,000 ms of slack for time passing since setTime: with ms 302,400,000 ahead of
        // now, the wait ends once ServerClock.now() is within a minute of that.
        until("the server's time") { abs(ServerClock.now() - ms) < 60_000 }
    }

    private fun entries() = runBlocking {
        var list = emptyList<PreorderGetResponse>()
        // The error callback is empty, so a failed read returns the empty list, and the callers'
        // polls keep waiting.
        HypeRepository().getPreorder("H-DRAW-1", "HP-DRAW-1", { list = it }, {})
        list
    }
}
