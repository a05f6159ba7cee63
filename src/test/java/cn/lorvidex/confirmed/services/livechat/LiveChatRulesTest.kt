/*
 * Each test starts the chat through LiveChatUtil from a bare Robolectric activity, then pops the
 * intent it started and reads the query parameters of its "chatUrl" extra. Tracking calls land in
 * events through the callback each launch takes. The third test also feeds that same intent to
 * VXIChatActivity, reads what its WebView loaded, and calls the page's bridge. The signed-in user
 * is read from the AccountSpManager singleton, so userId must be set before each launch.
 */
package cn.lorvidex.confirmed.services.livechat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import com.telvezo.cckf.R
import com.telvezo.cckf.VXIChatActivity
import com.telvezo.cckf.webView.VXIAndroidJSBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The rules the customer-service chat rests on: the chat URL carries the entry and the signed-in
 * user (or marks a guest), an order card travels in it, and the page's JS bridge reaches the app.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChatRulesTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own host activity and an
     * empty events list.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    @Before
    fun storage() = LocalStorageManager.init(false)

    /**
     * nextStartedActivity removes the intent it returns, so each launch can be read once; reading
     * again without a new launch finds no intent.
     */
    private fun chatUrl(): Uri = Uri.parse(shadowOf(host).nextStartedActivity.getStringExtra("chatUrl"))

    @Test
    fun theProfileEntryCarriesTheUserOrMarksAGuest() {
        AccountSpManager.instance.userId = "U-1001"
        LiveChatUtil.launchLiveChatFromProfile(host) { name, attrs -> events += name to attrs }
        val member = chatUrl()
        assertEquals("31111", member.getQueryParameter("x-entry"))
        assertEquals("U-1001", member.getQueryParameter("identity_id"))
        assertEquals("0", member.getQueryParameter("is_not_member"))
        assertNull(member.getQueryParameter("object_value"))
        // single() asserts exactly one event, which holds because the guest launch below passes a
        // callback that drops its event.
        assertEquals("Customer_Service" to mapOf("page_title" to "Profile"), events.single())

        // With no user id the same entry falls back to the guest form: no identity_id, and
        // is_not_member becomes "1".
        AccountSpManager.instance.userId = null
        LiveChatUtil.launchLiveChatFromProfile(host) { _, _ -> }
        val guest = chatUrl()
        assertNull(guest.getQueryParameter("identity_id"))
        assertEquals("1", guest.getQueryParameter("is_not_member"))
    }

    @Test
    fun anOrderCardTravelsInTheUrlAndAnExchangeCardHasNoCurrency() {
        // Only the exchange flag differs between the two cards, so any difference in the JSON
        // comes from that flag alone.
        fun order(exchange: Boolean) = CSOrderEntity("PO90001", "guide", "desc", "confirmed://order?id=PO90001",
            "Runner", "https://img/1.png", "Total", "899", "Shipped", exchange)

        LiveChatUtil.launchLiveChat(host, order(false)) { _, _ -> }
        val url = chatUrl()
        assertEquals("31131", url.getQueryParameter("x-entry"))
        val card = JSONObject(url.getQueryParameter("object_value")!!)
        assertEquals(1, card.getInt("cardType"))
        assertEquals("PO90001", card.getJSONObject("businessProps").getString("order_id"))
        // A normal order shows its amount with the "¥" symbol in its first custom item; the
        // exchange card below must leave that key out entirely.
        assertEquals("¥", card.getJSONArray("customItems").getJSONObject(0).getString("customCardAmountSymbol"))

        LiveChatUtil.launchLiveChat(host, order(true)) { _, _ -> }
        val exchange = JSONObject(chatUrl().getQueryParameter("object_value")!!)
        assertFalse(exchange.getJSONArray("customItems").getJSONObject(0).has("customCardAmountSymbol"))
    }

    @Test
    fun theChatPageLoadsTheUrlAndItsBridgeReachesTheApp() {
        AccountSpManager.instance.userId = "U-1001"
        LiveChatUtil.launchLiveChatFromProfile(host) { name, attrs -> events += name to attrs }
        // The whole intent is kept, not just the URL, because the chat activity is started from it
        // exactly as the app would start it.
        val intent = shadowOf(host).nextStartedActivity
        val chat = Robolectric.buildActivity(VXIChatActivity::class.java, intent).setup().get()
        val web = chat.findViewById<WebView>(R.id.vxi_webview)
        // The URL the WebView actually loaded is checked, not the extra, so what reaches the page
        // carries the same user.
        val loaded = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals("CFD", loaded.getQueryParameter("app_name"))
        assertEquals("U-1001", loaded.getQueryParameter("identity_id"))

        val bridge = shadowOf(web).getJavascriptInterface("AndroidJSBridge") as VXIAndroidJSBridge
        // The attributes arrive as a JSON string; the numeric count 2 must reach the callback as
        // the string "2".
        bridge.TrackEvent("chat_open", "{\"page\":\"home\",\"count\":2}")
        assertEquals("chat_open" to mapOf("page" to "home", "count" to "2"), events.last())

        bridge.OpenUrl("https://example.org/help")
        // OpenUrl leaves the page and hands the link to another app as an ACTION_VIEW intent
        // started from the chat activity.
        val opened = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.org/help", opened.dataString)

        bridge.GoBack()
        // Work the bridge posts to the main thread only runs once the looper is drained, so
        // isFinishing is checked after that.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chat.isFinishing)
    }
}
