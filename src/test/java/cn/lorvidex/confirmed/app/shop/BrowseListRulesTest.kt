package cn.lorvidex.confirmed.app.shop

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.app.shop.ui.feedback.FeedbackScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.plp.filter.PlpFilterScreenViewModel
import cn.lorvidex.confirmed.app.shop.ui.search.SearchScreenViewModel
import cn.lorvidex.confirmed.app.shop.utils.SubscribeHelper
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import androidx.work.Configuration
import androidx.work.WorkManager
import java.util.concurrent.Executors
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.ui.utils.Success
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The rules the browse screens rest on: collections grouped under their letters, the search
 * history and how a keyword turns into results or a link, and the feedback form's checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseListRulesTest {

    private lateinit var server: StubServer

    @Before
    fun start() {
        server = AppUnderTest.startPlainHttp()
    }

    @After
    fun stop() = AppUnderTest.stop()

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun collectionsAreSortedAndGroupedUnderTheirLetters() {
        val vm = PlpFilterScreenViewModel()
        vm.getSeries()
        waitFor("series") { vm.collectionListLiveData.value != null }
        val titles = vm.collectionList.map { it.title }
        assertEquals(titles.sorted(), titles)
        // One group per letter, in list order: the sticky header of row i shows group i's title.
        vm.collectionList.forEachIndexed { i, c ->
            assertEquals(c.title, vm.collectionGroup[i].title)
            assertEquals(titles.distinct().indexOf(c.title), vm.collectionGroup[i].groupID)
        }
        // A second call keeps the loaded list instead of asking again.
        vm.getSeries()
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun searchHistoryAndKeywordResults() {
        val vm = SearchScreenViewModel()
        vm.clearSearchHistory()
        assertEquals(-1, vm.addSearchHistory("runner"))
        vm.addSearchHistory("hoodie")
        // A repeated word moves to the front and reports where it was.
        assertEquals(1, vm.addSearchHistory("runner"))
        (1..8).forEach { vm.addSearchHistory("w$it") }
        assertEquals(7, vm.getSearchHistory().size)
        assertEquals("w8", vm.getSearchHistory().first())

        vm.fetchSearchResult("runner")
        waitFor("results") { vm.plpData.value is Success }
        val found = vm.plpData.value!!()!!.map { (it.data as Product).id }
        assertTrue(found.isNotEmpty())
        assertEquals(vm.count.value, found.size)

        // A word the server redirects gives a link instead of results.
        vm.fetchSearchResult("raffle")
        waitFor("link") { !vm.deeplink.value.isNullOrEmpty() }
        assertEquals("confirmed://pdp?id=HQ2002", vm.deeplink.value)
    }

    @Test
    fun feedbackNeedsAChoiceAndACommentBeforeItIsSent() {
        val vm = FeedbackScreenViewModel()
        val answers = mutableListOf<Triple<Boolean, Int, Int?>>()
        vm.type = 1
        vm.commit { ok, type, code -> answers += Triple(ok, type, code) }
        vm.choice.value = 2
        vm.comment.value = "   "
        vm.commit { ok, type, code -> answers += Triple(ok, type, code) }
        vm.comment.value = "Too few sizes"
        vm.commit { ok, type, code -> answers += Triple(ok, type, code) }
        waitFor("the answer") { answers.size == 3 }
        assertEquals(listOf(Triple(false, 1, 1), Triple(false, 1, 2), Triple(true, 1, null)), answers)
    }

    @Test
    fun aReleaseReminderIsPostedTenMinutesBeforeTheRelease() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        val notes = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val now = System.currentTimeMillis()
        // Released in five minutes: already inside the ten-minute window, so it fires at once.
        SubscribeHelper.subscribe("JQ6300", "Runner 6300", false, now + 5 * 60_000)
        waitFor("the reminder") { notes.allNotifications.isNotEmpty() }
        val note = notes.allNotifications.single()
        assertEquals(app.getString(R.string.pdp_subscribe_title_regular), note.extras.getString("android.title"))
        assertTrue(note.extras.getCharSequence("android.text").toString().contains("RUNNER 6300"))
        waitFor("the finished work") { !SubscribeHelper.isSubscribed("JQ6300") }
        // Released tomorrow: waiting, so it counts as subscribed and nothing is posted yet.
        SubscribeHelper.subscribe("HQ2002", "Archive High", true, now + 86_400_000)
        assertEquals(true, SubscribeHelper.isSubscribed("HQ2002"))
        assertEquals(1, notes.allNotifications.size)
    }
}
