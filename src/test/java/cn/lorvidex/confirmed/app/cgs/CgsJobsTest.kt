package cn.lorvidex.confirmed.app.cgs

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.waitText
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
        AppUnderTest.start(link, signedIn = true)
    }

    private fun screen(): String? =
        ((AppUnderTest.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navDelegate)
            as NavHostFragment).navController.currentDestination?.label?.toString()

    @Test
    fun cgsTabShowsTheMembersCards() {
        startSignedIn()
        AppUnderTest.tapTab(R.id.nav_cgs)
        waitText("You got an exclusive privilege", 15)
        assertEquals("CgsScreenFragment", screen())
        assertTrue(AppUnderTest.hasText("Invite Runner") || AppUnderTest.hasText("Surprise Tee"))
    }
}
