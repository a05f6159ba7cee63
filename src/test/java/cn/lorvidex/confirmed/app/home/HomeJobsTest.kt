package cn.lorvidex.confirmed.app.home

import android.view.View
import android.view.ViewGroup
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab from the app's start behind the key check: the CMS home page and pull to refresh. */
@RunWith(RobolectricTestRunner::class)
@Ignore("waits on the start path in main: the privacy-policy dialog still covers the splash after AppUnderTest accepts the policy, and the analytics SDK throws on its task thread (uninitialised context), whose handler ends the JVM")
class HomeJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    private fun settle() = repeat(10) { Thread.sleep(150); AppUnderTest.idle(150) }

    @Test
    fun theHomeTabShowsTheCmsPageAndRefreshesOnPull() {
        AppUnderTest.start()
        settle()
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText("New this week"))

        var refresh: SmartRefreshLayout? = null
        fun each(v: View) { if (v is SmartRefreshLayout) refresh = v; if (v is ViewGroup) for (i in 0 until v.childCount) each(v.getChildAt(i)) }
        each(AppUnderTest.activity.window.decorView)
        assertTrue(refresh!!.autoRefresh())
        settle()
        // The page came back and the refresh finished (the header closes only then).
        assertEquals(RefreshState.None, refresh!!.state)
        assertTrue(AppUnderTest.hasText("New this week"))
    }
}
