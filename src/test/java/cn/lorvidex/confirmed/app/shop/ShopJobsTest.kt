/*
 * Drives the whole app through AppUnderTest. Each test starts signed in and allows 8000 ms to
 * settle. It then reaches a screen by deep link, tab tap or a direct nav call, and checks the nav
 * destination id and the texts shown. The activity and destination are read again on every use,
 * because recreate() replaces the activity. Several tests recreate to check that state survives.
 * The last test reads the WorkManager spec it enqueued and runs its worker by hand to check the
 * posted notification.
 */
package cn.lorvidex.confirmed.app.shop

import android.app.NotificationManager
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.shop.databinding.FragmentFeedbackScreenBinding
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSearchScreenBinding
import cn.lorvidex.confirmed.app.shop.databinding.FragmentSeriesBottomSheetDialogBinding
import cn.lorvidex.confirmed.app.shop.databinding.FragmentShopScreenBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemGeoFenceBinding
import cn.lorvidex.confirmed.app.shop.ui.lookbook.LookBook2ItemFragment
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shop's jobs, from MainActivity behind the key check against the backend stand-in: product,
 * editorial (an article, a lookbook), CMS page and content links; a store-release product's location
 * terms (content and page dialogs) and store map; the shop tab's now/soon
 * pages and pull to refresh; the collections index to a collection and its product, and a collection link; search (no result, then results) with its
 * history; the archive room with a shoe's detail, its edit mode and the my-shoes wall; the feedback form; and a
 * release reminder set on the shop tab, whose background work posts the notification.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    /**
     * This is a getter, not a stored field, so it always returns the activity that is current
     * after a recreate.
     */
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    /**
     * Null when the nav controller has no current destination.
     */
    private val destination get() = activity.getCurrentDestination()?.id

    /**
     * Runs before each test, so storage is initialised before AppUnderTest.start opens the app.
     */
    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun productLinkShowsNamePriceAndBuyNow() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://pdp?id=JQ4110")
        assertEquals(R.id.productDetailScreenFragment, destination)
        // Name, price and the buy button are each waited for in turn, and each wait fails if its
        // text never shows.
        AppUnderTest.waitText("Runner 4110")
        AppUnderTest.waitText("899")
        AppUnderTest.waitText("Buy now")
    }

    @Test
    fun editorialLinkShowsItsArticle() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://editorial?id=story-1")
        assertEquals(R.id.editorialScreenFragment, destination)
        AppUnderTest.waitText("On the river loop")
    }

    @Test
    fun articleProductSheetKeepsItsProductsWhenTheScreenIsRecreated() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://editorial?id=story-1")
        AppUnderTest.waitText("On the river loop")
        AppUnderTest.press(R.id.buy_button)
        // This is a local function, so every call looks up the sheet's binding again, and after
        // the recreate it reads the new sheet's list.
        fun rows() = AppUnderTest.binding<FragmentSeriesBottomSheetDialogBinding>().sizeRecyclerView.adapter!!.itemCount
        // The article's sheet holds one product row, before and after the recreate.
        assertEquals(1, rows())
        AppUnderTest.recreate()
        assertEquals(1, rows())
    }

    @Test
    fun lookbookStoryPageComesBackWhenTheScreenIsRecreated() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // The asset's image is served from the test server's base URL, and the other optional
        // fields are left null.
        val asset = PageModule.LookbookAsset(PageModule.Asset("${AppUnderTest.server.baseUrl()}/img/lookbook-1.png"), null, null, "Under the bridge", null)
        // commitNow adds the fragment synchronously under the tag "look", which the check below
        // looks up again.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, LookBook2ItemFragment.newInstance(asset, 0, null, null, {}, ""), "look").commitNow()
        AppUnderTest.settle()
        AppUnderTest.recreate()
        // After the recreate, the fragment manager restores the fragment under the same tag, and
        // it must reach the resumed state.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("look")!!.isResumed)
    }

    /**
     * Searches again on every call, so after a page change it returns the last SmartRefreshLayout
     * that has been laid out with a non-zero width.
     */
    private fun refreshLayout(): SmartRefreshLayout = AppUnderTest.views().last { it is SmartRefreshLayout && it.width > 0 } as SmartRefreshLayout

    @Test
    fun shopTabShowsNowAndSoonPagesAndRefreshesOnPull() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_shop)
        AppUnderTest.waitText("999")
        val pager = AppUnderTest.binding<FragmentShopScreenBinding>().viewPager
        // The now page is tab 0 and opens first, and the soon page is tab 1.
        assertEquals(0, pager.currentItem)
        AppUnderTest.binding<FragmentShopScreenBinding>().tabs.getTabAt(1)!!.view.performClick()
        AppUnderTest.settle()
        assertEquals(1, pager.currentItem)
        // autoRefresh returns true only when it starts a refresh.
        assertTrue(refreshLayout().autoRefresh())
        AppUnderTest.settle(3000)
        // After 3000 ms the layout is back to None, so the refresh has finished.
        assertEquals(RefreshState.None, refreshLayout().state)
        AppUnderTest.binding<FragmentShopScreenBinding>().tabs.getTabAt(0)!!.view.performClick()
        AppUnderTest.settle()
        assertEquals(0, pager.currentItem)
        // The upcoming product-list link leads back to the shop screen, not to a product list.
        AppUnderTest.openLink("confirmed://plp?id=upcoming")
        assertEquals(R.id.shopScreen, destination)
    }

    @Test
    fun collectionsIndexOpensACollectionAndItsProduct() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_shop)
        AppUnderTest.waitText("999")
        // Clicks the last laid-out "all collections" button.
        AppUnderTest.views().last { it.id == R.id.collection_all_btn }.performClick()
        AppUnderTest.settle()
        assertEquals(R.id.plpFilterScreenFragment, destination)
        AppUnderTest.waitText("Studio")
        // Tapping a collection name opens its series list, and tapping a product opens its detail.
        AppUnderTest.tap("Studio")
        assertEquals(R.id.plpSeriesScreenFragment, destination)
        AppUnderTest.waitText("399")
        AppUnderTest.tap("Tee")
        assertEquals(R.id.productDetailScreenFragment, destination)
        AppUnderTest.waitText("Surprise Tee")
    }

    @Test
    fun collectionLinkOpensItsProductList() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://collection?id=C-RUN&title=Runner")
        // The collection link goes straight to the series list with the given id and title.
        assertEquals(R.id.plpSeriesScreenFragment, destination)
        AppUnderTest.waitText("Notify me")
    }

    @Test
    fun searchFindsProductsAndClearsItsHistory() {
        // in touch mode, as under a finger (out of it, the search's clearFocus gives the field focus back, which ends the no-result view)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_shop)
        AppUnderTest.waitText("999")
        AppUnderTest.binding<FragmentShopScreenBinding>().searchIcon.performClick()
        AppUnderTest.settle()
        assertEquals(R.id.searchScreenFragment, destination)
        val edit = AppUnderTest.shown<EditText>(R.id.search_edit)
        val noResult = AppUnderTest.string(R.string.browse_search_no_result)
        // the results list is told of each row that comes and goes, so its count is the adapter's
        val results = AppUnderTest.binding<FragmentSearchScreenBinding>().plpSearchLayout.recyclerView.adapter!!
        // rows starts at the adapter count and is then kept in step only through change
        // notifications. For example, 0 rows plus an insert of 5 gives 5, and onChanged resets it
        // to the count.
        var rows = results.itemCount
        results.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { rows = results.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })
        // A nonsense query with the search action shows the no-result string.
        edit.setText("qwertyzzz")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppUnderTest.waitText(noResult)
        AppUnderTest.tap("Runner")
        AppUnderTest.waitText("Notify me")
        // After the tap, the no-result text is gone.
        assertTrue(!AppUnderTest.hasText(noResult))
        // the first result sits right under the search bar and its line, with no blank row between
        val bar = AppUnderTest.shown<View>(R.id.search_bar)
        val firstResult = AppUnderTest.binding<FragmentSearchScreenBinding>().plpSearchLayout.recyclerView.getChildAt(0)
        // Reads the on-screen y of the view's top edge from getLocationOnScreen.
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        // The gap from the bar's bottom to the first row's top must be at most one dp in pixels.
        // For example, at density 2 a gap of 3 px fails.
        assertTrue("a blank row above the results", top(firstResult) - top(bar) - bar.height <= bar.resources.displayMetrics.density)
        for (word in listOf("runner", "archive", "studio")) {
            edit.setText(word)
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            AppUnderTest.settle()
            // The counts match only if every change to the list was notified.
            assertEquals(results.itemCount, rows)
        }
        AppUnderTest.waitText("399")
        edit.performClick()
        AppUnderTest.settle()
        // Opens the full history, clears it all and confirms in the dialog.
        AppUnderTest.tap(AppUnderTest.string(R.string.search_all_history))
        AppUnderTest.tap(AppUnderTest.string(R.string.search_clear_all_history))
        AppUnderTest.tap(AppUnderTest.string(R.string.account_preferred_size_confirm))
        AppUnderTest.settle()
        // Once cleared, neither an earlier query nor the full-history label is shown.
        assertTrue(AppUnderTest.texts().none { it == "archive" || it == AppUnderTest.string(R.string.search_all_history) })
        // a search after the clear is in the history again
        edit.setText("runner")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppUnderTest.settle()
        edit.performClick()
        AppUnderTest.settle()
        // the new entry is drawn where the user sees it, not squashed to nothing by the clear's animation
        val history = AppUnderTest.binding<FragmentSearchScreenBinding>().searchRecyclerView
        // single() fails unless exactly one "runner" TextView sits two levels under the history
        // list.
        val entry = AppUnderTest.views().single { it is TextView && it.text.toString() == "runner" && it.parent.parent == history }
        // getGlobalVisibleRect returns false when no part of the view is visible.
        assertTrue("the new history entry is not shown", entry.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun cmsPageLinkShowsItsModules() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://page?id=jq4110-story")
        assertEquals(R.id.pageScreenFragment, destination)
        AppUnderTest.waitText("Every pair is tested on the river loop.")
    }

    /** Opens the product HQ5005, released near two stores, and shows its location block. */
    private fun openGeoProduct() {
        // Opens the product by deep link and waits for a store name from its location block.
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://pdp?id=HQ5005")
        AppUnderTest.waitText("City Court")
        // Scrolls the lists so the location block is laid out.
        AppUnderTest.scrollLists()
    }

    @Test
    fun productLocationTermsOpenAsDialogsThatLinkOnToAPage() {
        openGeoProduct()
        // The window count before any dialog opens. Each dialog adds a window, so the checks use
        // ">" rather than an exact count.
        val before = AppUnderTest.windows().size
        AppUnderTest.tap(AppUnderTest.string(R.string.geo_event_terms_title))
        // The terms content opens as a dialog with its text.
        AppUnderTest.waitText("Buy within 500 m of a listed store.")
        // Each opens in its own window over the current screen (the hype-surprise popup may add one).
        val afterContent = AppUnderTest.windows().size
        assertTrue(afterContent > before)
        // The link inside the dialog opens the CMS page as another window on top.
        AppUnderTest.tap("About the release")
        AppUnderTest.waitText("Every pair is tested on the river loop.")
        assertTrue(AppUnderTest.windows().size > afterContent)
    }

    @Test
    fun productLocationOpensTheStoreMapWithItsStores() {
        openGeoProduct()
        // Runs the pending main-thread work before clicking the block's image.
        AppUnderTest.idle()
        AppUnderTest.binding<ItemGeoFenceBinding>().imageView.performClick()
        AppUnderTest.settle()
        assertEquals(R.id.mapScreenFragment, destination)
        AppUnderTest.scrollLists()
        // Each store's name and address is waited for in turn.
        for (text in listOf("Jing'an Store", "1 West Nanjing Road", "Xintiandi Store", "2 Madang Road")) AppUnderTest.waitText(text)
    }

    @Test
    fun editorialLinkShowsALookbook() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://editorial?id=lookbook-1")
        assertEquals(R.id.editorialScreenFragment, destination)
        AppUnderTest.waitText("City nights")
        // Down to the last look (its list is filled once the entry is in).
        AppUnderTest.until("the last look") { AppUnderTest.scrollLists(); AppUnderTest.hasText("At the corner shop") }
        // The counter reads 3/3 on the last look.
        AppUnderTest.waitText("3/3")
    }

    @Test
    fun contentLinkShowsItsArticle() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://content?id=story-1")
        assertEquals(R.id.contentScreenFragment, destination)
        AppUnderTest.waitText("Six o'clock, the river is still.")
    }

    @Test
    fun archiveRoomShoesDetailAndMyShoesWall() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://archiveroom?id=archive")
        // The archive room link lands on the landing page.
        assertEquals(R.id.landingPageFragment, destination)
        AppUnderTest.waitText("Archive")
        AppUnderTest.tapId(R.id.image)
        AppUnderTest.waitText("HQ2002")
        // Checks the shoe's checkbox, which is the last CheckBox laid out.
        AppUnderTest.views().last { it is CheckBox }.performClick()
        AppUnderTest.settle()
        AppUnderTest.back()
        AppUnderTest.tapId(R.id.show_wall_label)
        // The wall counts one shoe, the one checked in its detail.
        assertEquals(R.id.myShoesWallScreenFragment, destination)
        // The shoe checked in its detail is on the wall.
        assertEquals("1", AppUnderTest.shown<TextView>(R.id.my_shoes_number).text.toString())
    }

    @Test
    fun aShoesDetailReCreatedByTheSystemStillShowsTheShoe() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://archiveroom?id=archive")
        AppUnderTest.waitText("Archive")
        AppUnderTest.tapId(R.id.image)
        // The detail header shows the code after a "| " separator, and it must show again after
        // the recreate.
        AppUnderTest.waitText("| HQ2002")
        AppUnderTest.recreate()
        AppUnderTest.waitText("| HQ2002")
    }

    @Test
    fun archiveRoomEditAddsAShoeToTheWall() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://archiveroom?id=archive")
        AppUnderTest.waitText("Archive")
        AppUnderTest.press(R.id.choose_my_shoes)
        // The edit button opens the edit variant of the landing page.
        assertEquals(R.id.landingPageEditFragment, destination)
        AppUnderTest.tapId(R.id.image)
        // Tapping a shoe selects it, so the counter reads 1/1.
        AppUnderTest.waitText("1/1")
        AppUnderTest.tapId(R.id.add_to_shoes_wall)
        // Back on the archive room (kept as it was), which marks the change.
        assertEquals(R.id.landingPageFragment, destination)
        // The notification mark is shown on the archive room after the add.
        assertTrue(AppUnderTest.shown<View>(R.id.ic_notification).isShown)
        AppUnderTest.tapId(R.id.show_wall_label)
        assertEquals("1", AppUnderTest.shown<TextView>(R.id.my_shoes_number).text.toString())
    }

    @Test
    fun feedbackFormIsSent() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        (activity.supportFragmentManager.findFragmentById(R.id.navDelegate) as MainNavDelegate).toFeedback(1, null, null)
        AppUnderTest.settle()
        assertEquals(R.id.feedbackScreenFragment, destination)
        AppUnderTest.tap(AppUnderTest.string(R.string.nps_feedback_choice_2))
        val form = AppUnderTest.binding<FragmentFeedbackScreenBinding>()
        form.textView.binding.editText.setText("Too few sizes")
        // Gives the text change 300 ms on the main looper before the click.
        AppUnderTest.idle(300)
        // The commit button is clicked through its inner button_layout.
        form.commitButton.findViewById<View>(R.id.button_layout).performClick()
        AppUnderTest.settle(3000)
        // Success is read from the last toast.
        assertEquals(AppUnderTest.string(R.string.order_return_cancel_success), AppUnderTest.lastToast())
    }

    @Test
    fun aReleaseReminderSetOnTheShopTabPostsItsNotification() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_shop)
        AppUnderTest.waitText("Notify me")
        AppUnderTest.tap("Notify me")
        val app = AppUnderTest.activity.application
        val wm = WorkManager.getInstance(app) as WorkManagerImpl
        // The work is unique under the product code, and single() fails unless exactly one is
        // enqueued.
        val work = wm.getWorkInfosForUniqueWork("JQ6300").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The DAO is queried off the main thread, because Room by default refuses main-thread
        // queries. get() waits for the result.
        val spec = Executors.newSingleThreadExecutor().submit(Callable { wm.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!! }).get()
        // Due ten minutes before the release (in three days).
        assertEquals((3 * 86_400_000L - 600_000L).toDouble(), spec.initialDelay.toDouble(), 60_000.0)
        // Run it as WorkManager does when its delay is over.
        val params = WorkerParameters(work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            { _, _, _ -> error("no progress") }, { _, _, _ -> error("no foreground") })
        // Builds the worker from the stored class name with the same parameters WorkManager would
        // pass.
        val worker = wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, spec.workerClassName, params)!!
        // startWork().get() blocks until the worker ends, which must be in success.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get())
        // Exactly one notification must have been posted.
        val note = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The title comes from the regular subscribe string, and the text must contain "RUNNER".
        assertEquals(AppUnderTest.string(R.string.pdp_subscribe_title_regular), note.extras.getString("android.title"))
        assertTrue(note.extras.getCharSequence("android.text").toString().contains("RUNNER"))
        // Cancels the unique work and waits for the cancel to finish.
        wm.cancelUniqueWork("JQ6300").result.get()
    }
}
