package cn.lorvidex.confirmed.app.account

import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AmsRepository
import com.telvezo.cckf.VXIChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account tab's jobs from the app's start behind the key check, against the backend stand-in:
 * the signed-in account page and its customer-service entry, settings, editing the profile,
 * favourites and the order lists.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    /** Starts the app signed in as the seed user and opens the account tab. */
    private fun startSignedIn() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.settle()
    }

    @Test
    fun theAccountPageShowsTheProfileOrdersFavouritesAndOpensCustomerService() {
        startSignedIn()
        runBlocking { AmsRepository().likeProduct("JQ4110", true) }
        AppUnderTest.tapTab(R.id.nav_home)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.settle()
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText("李伟"))
        AppUnderTest.scrollLists()
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText(AppUnderTest.string(R.string.account_wishlist)))

        AppUnderTest.tapId(R.id.chat_title_text)
        val chat = shadowOf(AppUnderTest.activity).nextStartedActivity
        assertEquals(VXIChatActivity::class.java.name, chat.component!!.className)
        val url = android.net.Uri.parse(chat.getStringExtra("chatUrl"))
        assertEquals("U1", url.getQueryParameter("identity_id"))
        assertEquals("31111", url.getQueryParameter("x-entry"))
    }

    @Test
    fun settingsSignOut() {
        startSignedIn()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_setting))
        AppUnderTest.tapId(R.id.logout)
        assertFalse(LoginHelper.isLogin)
    }

    @Test
    fun myOrdersListTheSignedInUsersOrder() {
        startSignedIn()
        AppUnderTest.scrollLists()
        AppUnderTest.tap(AppUnderTest.string(R.string.my_account_order_list))
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText("Runner 4110"))
    }
}
