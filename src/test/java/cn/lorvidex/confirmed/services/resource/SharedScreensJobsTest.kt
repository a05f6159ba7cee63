/*
 * Three Robolectric tests drive the whole app through AppUnderTest. Each test starts the app
 * signed in, and tearDown stops it after every test. Each test reaches a screen by taps or a deep
 * link and waits on AppUnderTest's settle, idle or until helpers. It then checks the
 * CoreMainActivity's navigation destination, the views on screen, the last toast or the saved
 * files. The activity property reads AppUnderTest.activity again on each access rather than
 * holding one instance.
 */
package cn.lorvidex.confirmed.services.resource

import android.os.Environment
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager

import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatAdapter
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.fullimage.FullImageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.largeimage.LargeImageView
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
 * The shared screens as the app reaches them from MainActivity: a terms link in the settings opens
 * the web view screen behind the loading overlay, a page's share button renders its poster into
 * the share screen, which saves it to the photos, and a tap on a chat image opens it in the
 * full-image viewer (the top snack bar is driven by CgsJobsTest's NPS survey test).
 */
@RunWith(RobolectricTestRunner::class)
class SharedScreensJobsTest {
    /**
     * A getter rather than a stored value, so it is read only after start has made the activity;
     * the cast fails the test if that activity is not a CoreMainActivity.
     */
    private val activity get() = AppUnderTest.activity as CoreMainActivity

    /**
     * Runs after each test, passing or failing, so one test's running app does not carry into the
     * next.
     */
    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun aTermsLinkOpensTheWebViewScreenBehindTheLoadingOverlay() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.settle()
        AppUnderTest.tap(AppUnderTest.string(R.string.account_setting))
        AppUnderTest.tapId(R.id.about_us_0)

        // getCurrentDestination() can give null, and the safe call then makes the comparison fail
        // rather than throw.
        assertEquals(R.id.generalWebViewScreen, activity.getCurrentDestination()?.id)
        assertTrue(AppUnderTest.hasText(AppUnderTest.string(R.string.business_license)))
        val web = AppUnderTest.shown<WebView>(R.id.webView)
        val url = AppUnderTest.string(R.string.link_business_license)
        // The screen must load the link from the string resource itself; the shadow records the
        // last URL handed to the web view.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The overlay must be present before the page-finished callback fires; the returned view
        // is not used.
        AppUnderTest.shown<View>(R.id.loading)
        // The web engine reports the page loaded.
        shadowOf(web).webViewClient.onPageFinished(web, url)
        // Lets any main-looper work queued by the callback run before the overlay is checked.
        AppUnderTest.idle()
        assertFalse(AppUnderTest.views().any { it.id == R.id.loading })
    }

    @Test
    fun aPagesPosterSavesToThePhotos() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // The deep link opens the page with this id directly, and waitText holds until the page's
        // content is on screen.
        AppUnderTest.openLink("confirmed://page?id=jq4110-story")
        AppUnderTest.waitText("Every pair is tested on the river loop.")
        AppUnderTest.tapId(R.id.share_btn)
        // The share screen may not appear at once, so the test polls for its save option; the
        // label names the wait if it never comes.
        AppUnderTest.until("the poster") { AppUnderTest.views().any { it.id == R.id.share_other_text } }

        AppUnderTest.tapId(R.id.share_other_text)
        assertEquals(AppUnderTest.string(R.string.save_to_album_suceed), AppUnderTest.lastToast())
        // The poster counts as saved only as a non-empty file in the app's external Pictures
        // folder; each !! fails the test if the folder or its listing is null.
        assertTrue(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.listFiles()!!.any { it.length() > 0 })
    }

    @Test
    fun aChatImageOpensInTheFullImageViewer() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // runBlocking unlocks the storyline with this code before the link is opened, and rethrows
        // any failure so a failed unlock stops the test here.
        runBlocking { StorylineRepository().postUnlock("CREW2024", {}, { throw it }) }
        // Records se1 as the last agreed storyline event for the user keyed 13800138000, before
        // the link to that event is opened.
        AppSpManager.instance.lastAgreedStorylineEventByUser = """{"13800138000":"se1"}"""
        AppUnderTest.openLink("confirmed://storyline?eventId=SE1&endorserId=EN1")
        // the image's chat row, which takes the tap
        fun rowOf(image: View) = generateSequence(image.parent as View) { it.parent as? View }.first { it.parent is RecyclerView }
        // A usable image has a drawable set, and its row, the ancestor that sits directly in a
        // RecyclerView, has a click listener. rowOf throws if there is no such ancestor.
        fun row() = AppUnderTest.views().firstOrNull { it.id == R.id.image && (it as ImageView).drawable != null && rowOf(it).hasOnClickListeners() }
        // The RecyclerView only has views for rows near the visible area, so each adapter position
        // is scrolled to in turn and checked after idling. The block is true at the first position
        // where such a row shows.
        AppUnderTest.until("the endorser's image") {
            val list = AppUnderTest.views().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is StorylineChatAdapter }
            (0 until (list?.adapter?.itemCount ?: 0)).any { list!!.scrollToPosition(it); AppUnderTest.idle(); row() != null }
        }
        AppUnderTest.idle()
        // The click goes to the row rather than the image view, because the row holds the
        // listener.
        rowOf(row()!!).performClick()
        AppUnderTest.settle()

        assertEquals(R.id.fullImageScreenFragment, activity.getCurrentDestination()?.id)
        AppUnderTest.shown<LargeImageView>(R.id.imageView)
        // Fragments can be nested in child managers, so the search walks every manager
        // depth-first.
        fun all(fm: androidx.fragment.app.FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // single fails the test if there is no viewer or more than one.
        val viewer = all(activity.supportFragmentManager).filterIsInstance<FullImageScreenFragment>().single()
        // Only the end of the image argument is checked, so the server's host does not matter.
        assertTrue(viewer.requireArguments().getString("image")!!.endsWith("/img/track.png"))
    }
}
