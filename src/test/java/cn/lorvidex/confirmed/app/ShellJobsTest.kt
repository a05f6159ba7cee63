package cn.lorvidex.confirmed.app

import android.content.Intent

import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.utils.BroadcastHelper

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The shell's jobs, from MainActivity behind the key check: the splash leads a signed-in user to
 * the home tab and a signed-out one to sign-in, the bottom tabs switch screens, a confirmed:// link
 * opens its screen through the nav host, and a maintenance
 * broadcast (what a repository sends on a maintenance answer) opens the maintenance screen.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    private val destination get() = activity.getCurrentDestination()?.id

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun splashLeadsToHomeAndTheTabsSwitch() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        assertEquals(R.id.homeScreen, destination)

        AppUnderTest.tapTab(R.id.nav_shop)
        assertEquals(R.id.shopScreen, destination)
        AppUnderTest.tapTab(R.id.nav_account)
        assertEquals(R.id.accountScreen, destination)
    }

    @Test
    fun aLinkOpensItsScreenThroughTheNavHost() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://pdp?id=JQ4110")
        assertEquals(R.id.productDetailScreenFragment, destination)
    }

    @Test
    fun signedOutStartEndsAtSignIn() {
        AppUnderTest.start(settleMs = 8000)
        assertTrue(activity.getCurrentDestination()!!.parent!!.id == R.id.navGraphAuth)
    }

    @Test
    fun maintenanceBroadcastOpensTheMaintenanceScreen() {
        AppUnderTest.start(settleMs = 8000)

        BroadcastHelper.getInstance(activity).send(Intent("SERVER_MAINTENANCE_INTENT_ACTION").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            putExtra("title", "Down for upkeep")
            putExtra("detail", "Back at ten")
        })
        AppUnderTest.idle(1000)
        assertEquals(R.id.maintenanceScreen, destination)
        assertTrue(AppUnderTest.hasText("Down for upkeep"))
        assertTrue(AppUnderTest.hasText("Back at ten"))
    }
}
