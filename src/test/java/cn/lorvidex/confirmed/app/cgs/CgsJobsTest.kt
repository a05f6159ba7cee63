package cn.lorvidex.confirmed.app.cgs

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.repository.LoginRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The CGS tab, started from the launcher behind the key check and driven as a member would,
 * against the stand-in server (member 13800138000: an invite-only hype, a surprise hype, a golden
 * ticket and six pieces).
 */
@RunWith(RobolectricTestRunner::class)
class CgsJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    private fun startSignedIn(link: String? = null) {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
        runBlocking {
            val repo = LoginRepository()
            repo.sendSmsCode(PHONE, false)
            repo.login(PHONE, AppUnderTest.server.lastSmsCode(PHONE)!!, {})
        }
        AppUnderTest.launch(link)
        AppUnderTest.idle(5000)
        // A member who has not signed the current terms is asked to agree first.
        if (AppUnderTest.hasText("Agree")) tap("Agree")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; screen: ${AppUnderTest.texts()}" }
            AppUnderTest.idle(200)
            Thread.sleep(20)
        }
    }

    private fun views(): List<View> = AppUnderTest.windows().flatMap { root ->
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (v.isShown) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        out
    }

    /** Taps the last shown view whose text is [text] (the top window's), or its clickable parent. */
    private fun tap(text: String) {
        var v: View? = views().last { it is TextView && it.text.toString() == text }
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        AppUnderTest.idle(1000)
    }

    private fun screen(): String? =
        ((AppUnderTest.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navDelegate)
            as NavHostFragment).navController.currentDestination?.label?.toString()

    @Test
    fun cgsTabShowsTheMembersCards() {
        startSignedIn()
        AppUnderTest.tapTab(R.id.nav_cgs)
        waitFor("the cards") { AppUnderTest.hasText("You got an exclusive privilege") }
        assertEquals("CgsScreenFragment", screen())
        assertTrue(AppUnderTest.hasText("Invite Runner") || AppUnderTest.hasText("Surprise Tee"))
    }

    private companion object {
        const val PHONE = "13800138000"
    }
}
