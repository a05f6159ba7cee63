package com.telvezo.cckf

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.view.children
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import com.telvezo.cckf.webView.VXIAndroidJSBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The chat screen's JS bridge: the chat opened from the account page as the app opens
 * it, and the page's calls to AndroidJSBridge (open a link, track an event, go back) reaching the
 * app's handlers.
 */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    /** Opens the chat from the account page, as the app opens it; the chat screen and its web view. */
    private fun openChat(): Pair<VXIChatActivity, WebView> {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.settle()
        AppUnderTest.tapId(R.id.chat_title_text)
        val chat = Robolectric.buildActivity(VXIChatActivity::class.java, shadowOf(AppUnderTest.activity).nextStartedActivity).setup().get()
        return chat to generateSequence(listOf<View>(chat.window.decorView)) { vs ->
            vs.flatMap { (it as? ViewGroup)?.children ?: emptySequence() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
    }

    @Test
    fun thePagesBridgeCallsReachTheApp() {
        val (chat, webView) = openChat()
        assertTrue(shadowOf(webView).lastLoadedUrl.contains("x-entry=31111"))
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidJSBridge") as VXIAndroidJSBridge

        bridge.OpenUrl("https://example.com/faq")
        val open = shadowOf(chat).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(Uri.parse("https://example.com/faq"), open.data)

        bridge.TrackEvent("CCF_Session_Start", "{\"session\":\"S1\"}")
        assertTrue(ShadowLog.getLogsForTag("TrackerImpl").any { it.msg.contains("key:CCF_Session_Start") && it.msg.contains("S1") })

        bridge.GoBack()
        AppUnderTest.idle()
        assertTrue(chat.isFinishing)
    }

    @Test
    fun twoFilesOfOneNameInTwoFoldersOpenEachWithItsOwnContent() {
        val (chat, webView) = openChat()
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidJSBridge") as VXIAndroidJSBridge
        val opened = listOf("/cms/en/home.json", "/cms/en/content-page/home.json").map { path ->
            bridge.OpenFile(AppUnderTest.server.baseUrl() + path)
            AppUnderTest.until("the file's viewer") { shadowOf(chat).peekNextStartedActivity() != null }
            // Read as the viewer reads it (left open: closing a provider's stream fails on this JVM).
            String(chat.contentResolver.openInputStream(shadowOf(chat).nextStartedActivity.data!!)!!.readBytes())
        }
        assertTrue(opened[0] != opened[1])
    }

    @Test
    fun aChatStartedWithoutItsUrlClosesWithItsToast() {
        val chat = Robolectric.buildActivity(VXIChatActivity::class.java).setup().get()
        assertEquals("chatUrl is null", AppUnderTest.lastToast())
        assertTrue(chat.isFinishing)
    }
}
