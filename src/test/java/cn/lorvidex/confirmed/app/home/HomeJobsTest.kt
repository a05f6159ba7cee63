package cn.lorvidex.confirmed.app.home

import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab from the app's start behind the key check: the CMS home page's modules and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    @Test
    fun theHomeTabShowsTheCmsModulesAndRefreshesOnPull() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.waitText("New this week")

        // Every module of the stand-in's home page, scrolled through as a finger would.
        val seen = mutableSetOf<String>()
        val list = AppUnderTest.shown<RecyclerView>(R.id.home_recycler_view)
        repeat(6) { seen += AppUnderTest.texts(); list.scrollBy(0, 700); AppUnderTest.settle(600) }
        val shown = seen.toString()
        // title, product cards, editorial card, product list with a hype item, countdown, image
        for (text in listOf("Fresh from the studio", "Runner 4110", "Archive Low", "On the river loop", "¥ 899.00",
            "Notify me", "Raffle closes", "Stories")) assertTrue("$text in $shown", text in shown)
        assertTrue(shown, seen.any { it.matches(Regex("\\d\\d : \\d\\d : \\d\\d")) })

        list.scrollToPosition(0)
        val refresh = AppUnderTest.shown<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.autoRefresh())
        AppUnderTest.settle()
        // The page came back and the refresh finished (the header closes only then).
        AppUnderTest.until("the refresh to finish") { refresh.state == RefreshState.None }
        assertTrue(AppUnderTest.hasText("New this week"))
    }
}
