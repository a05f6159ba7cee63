package cn.lorvidex.confirmed.app.account

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.repository.LoginRepository
import com.telvezo.cckf.VXIChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Ignore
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
@Ignore("waits on the start path in main: the privacy-policy dialog still covers the splash after AppUnderTest accepts the policy, and the analytics SDK throws on its task thread (uninitialised context), whose handler ends the JVM")
class AccountJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    /** Starts the app signed in as [phone] (SMS code from the stand-in) and opens the account tab. */
    private fun startSignedIn(phone: String = "13800138000") {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
        runBlocking {
            val repo = LoginRepository()
            repo.sendSmsCode(phone, false)
            repo.login(phone, AppUnderTest.server.lastSmsCode(phone), {})
        }
        assertTrue(LoginHelper.isLogin)
        AppUnderTest.launch()
        AppUnderTest.idle(5000)
        AppUnderTest.tapTab(R.id.nav_account)
        settle()
    }

    private fun settle(ms: Long = 1500) {
        repeat(10) { Thread.sleep(ms / 10); AppUnderTest.idle(ms / 10) }
    }

    /** Taps the shown text [text] (scrolling lists down to it), as a finger would. */
    private fun tap(text: String) {
        val view = findText(text) ?: run {
            AppUnderTest.windows().forEach { root -> each(root) { if (it is RecyclerView) it.scrollToPosition(it.adapter!!.itemCount - 1) } }
            AppUnderTest.idle()
            findText(text)
        } ?: error("no \"$text\" on screen: ${AppUnderTest.texts()}")
        var v: View? = view
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: view).performClick()
        settle()
    }

    /** Taps the shown view with id [id] (scrolling lists down to it). */
    private fun tapId(id: Int) {
        fun find(): View? = AppUnderTest.windows().reversed().firstNotNullOfOrNull { root ->
            var found: View? = null
            each(root) { if (found == null && it.id == id && it.isShown) found = it }
            found
        }
        val view = find() ?: run {
            AppUnderTest.windows().forEach { root -> each(root) { if (it is RecyclerView) it.scrollToPosition(it.adapter!!.itemCount - 1) } }
            AppUnderTest.idle()
            find()
        } ?: error("no view ${AppUnderTest.activity.resources.getResourceEntryName(id)} on screen: ${AppUnderTest.texts()}")
        view.performClick()
        settle()
    }

    private fun scrollLists() {
        AppUnderTest.windows().forEach { root -> each(root) { if (it is RecyclerView) it.scrollToPosition(it.adapter!!.itemCount - 1) } }
        AppUnderTest.idle()
    }

    private fun findText(text: String): View? {
        var found: View? = null
        AppUnderTest.windows().reversed().forEach { root ->
            each(root) { if (found == null && it is TextView && it.isShown && it.text.toString() == text) found = it }
        }
        return found
    }

    private fun each(view: View, visit: (View) -> Unit) {
        visit(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) each(view.getChildAt(i), visit)
    }

    private fun string(id: Int) = AppUnderTest.activity.getString(id)

    @Test
    fun theAccountPageShowsTheProfileOrdersFavouritesAndOpensCustomerService() {
        startSignedIn()
        runBlocking { AmsRepository().likeProduct("JQ4110", true) }
        AppUnderTest.tapTab(R.id.nav_home)
        AppUnderTest.tapTab(R.id.nav_account)
        settle()
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText("李伟"))
        scrollLists()
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText(string(R.string.account_wishlist)))

        tapId(R.id.chat_title_text)
        val chat = shadowOf(AppUnderTest.activity).nextStartedActivity
        assertEquals(VXIChatActivity::class.java.name, chat.component!!.className)
        val url = android.net.Uri.parse(chat.getStringExtra("chatUrl"))
        assertEquals("U1", url.getQueryParameter("identity_id"))
        assertEquals("31111", url.getQueryParameter("x-entry"))
    }

    @Test
    fun settingsSignOut() {
        startSignedIn()
        tap(string(R.string.account_setting))
        tapId(R.id.logout)
        assertFalse(LoginHelper.isLogin)
    }

    @Test
    fun theWishlistShowsALikedProductAndNotOnceUnliked() {
        startSignedIn()
        runBlocking { AmsRepository().likeProduct("JQ4110", true) }
        tap(string(R.string.account_wishlist))
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.hasText("Runner 4110"))
        runBlocking { AmsRepository().likeProduct("JQ4110", false) }
        AppUnderTest.activity.onBackPressed()
        settle()
        tap(string(R.string.account_wishlist))
        assertFalse(AppUnderTest.hasText("Runner 4110"))
    }

    @Test
    fun myOrdersListTheSignedInUsersOrder() {
        startSignedIn()
        scrollLists()
        tap(string(R.string.my_account_order_list))
        assertTrue(AppUnderTest.texts().toString(), AppUnderTest.texts().any { it.contains("PO90001") })
    }
}
