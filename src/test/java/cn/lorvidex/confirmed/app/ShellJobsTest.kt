/*
 * Each test starts the app through AppUnderTest: signed in or out, with a settle time, a start
 * link or a server-preparation block. It then reads where navigation stands through
 * CoreMainActivity's current destination. Events reach the shell the way the platform delivers
 * them: local broadcasts, the pending intent of a posted notification, a push message fed to the
 * push service, a disabled notification setting, or a stored notice version. LocalStorageManager
 * is initialised before every test, ahead of the start.
 */
package cn.lorvidex.confirmed.app

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.home.SplashViewModel
import cn.lorvidex.confirmed.app.push.PushIntentService
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.login.TokenEventBroadcastReceiver
import cn.lorvidex.confirmed.services.utils.BroadcastHelper
import com.igexin.sdk.message.GTTransmitMessage
import com.telvezo.cckf.VXIChatActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The shell's jobs, from MainActivity behind the key check: the splash leads a signed-in user to
 * the home tab and a signed-out one to sign-in, the bottom tabs switch screens, a confirmed:// link
 * opens its screen through the nav host (one the app starts with, after the splash), a maintenance
 * or token-expired broadcast (what a repository sends on such an answer) opens the maintenance
 * screen or sign-in; a newer release (optional or forced), a new configuration notice and
 * notifications turned off each prompt at start, and a tapped push notification opens its link.
 */
@RunWith(RobolectricTestRunner::class)
class ShellJobsTest {
    /**
     * A getter, so each read follows whatever activity AppUnderTest currently holds.
     */
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    /**
     * Null when the nav host has no current destination.
     */
    private val destination get() = activity.getCurrentDestination()?.id

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun splashLeadsToHomeAndTheTabsSwitch() {
        // The 8000 ms settle lets the splash finish and hand over before the first assert.
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        assertEquals(R.id.homeScreen, destination)

        AppUnderTest.tapTab(R.id.nav_shop)
        assertEquals(R.id.shopScreen, destination)
        AppUnderTest.tapTab(R.id.nav_account)
        assertEquals(R.id.accountScreen, destination)
    }

    @Test
    fun aLinkOpensItsScreenThroughTheNavHostAndBackReturns() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://pdp?id=JQ4110")
        assertEquals(R.id.productDetailScreenFragment, destination)

        // Back from the product returns to the home tab without finishing the activity.
        activity.onBackPressed()
        AppUnderTest.settle()
        assertEquals(R.id.homeScreen, destination)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLinkThatStartsTheAppOpensItsProductAfterTheSplash() {
        // The link is given at start, so the splash shows first and the product page follows it.
        AppUnderTest.start("confirmed://pdp?id=JQ4110", settleMs = 8000)
        AppUnderTest.waitText("Runner 4110")
        assertTrue(AppUnderTest.hasText("Buy now"))
        assertEquals(R.id.productDetailScreenFragment, destination)
        // a second link opens its page at once
        AppUnderTest.openLink("confirmed://pdp?id=JQ5200")
        AppUnderTest.waitText("Studio Hoodie")
        AppUnderTest.back()
        AppUnderTest.waitText("Runner 4110")
        // back goes on from the splash as a start without a link does (signed out: to sign-in)
        AppUnderTest.back()
        // Signed out, back from the first product goes on to sign-in, as a start without a link
        // does.
        AppUnderTest.until("sign-in") { destination == R.id.welcomeScreen }
    }

    @Test
    fun aTapOnTheSplashPictureWithoutALinkLetsTheCountdownGoOn() {
        // The picture comes on the network threads before the logo's animation, which runs once the window shows, ends, as the splash asks.
        AppUnderTest.start(settleMs = 0, beforeShown = {
            val splash = activity.supportFragmentManager.findFragmentById(R.id.navDelegate)!!.childFragmentManager.fragments[0]
            val model = ViewModelProvider(splash)[SplashViewModel::class.java]
            val end = System.currentTimeMillis() + 60_000L
            while (!model.splashImageReady) {
                // Caps the wait for the splash picture at 60 s, so a missing picture fails the
                // test instead of hanging it.
                check(System.currentTimeMillis() < end) { "timed out waiting for the splash picture" }
                Thread.sleep(20)
                // Idling runs the main-looper work that the network threads post while the loop
                // waits.
                AppUnderTest.idle()
            }
        }) { showSplash(null) }
        // The countdown view appears only once the configured splash is on screen.
        AppUnderTest.until("the configured splash") { AppUnderTest.views().any { it.id == R.id.countdown_text } }
        // The picture was set up without a link, so the tap opens nothing and the countdown runs
        // on to sign-in.
        AppUnderTest.tapId(R.id.image)
        AppUnderTest.until("sign-in") { activity.getCurrentDestination()!!.parent!!.id == R.id.navGraphAuth }
    }

    @Test
    fun goingToTheBackgroundAfterTheChatWasClosedWarns() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.tapTab(R.id.nav_account)
        AppUnderTest.tapId(R.id.chat_title_text)
        // the chat opens over the app and is closed with back: it finishes, and saves no state
        Robolectric.buildActivity(VXIChatActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            .apply { get().onBackPressed() }.pause().stop().destroy()
        // The chat was closed with back before the app went to the background, and returning must
        // still show the security warning toast.
        AppUnderTest.toBackgroundAndBack()
        assertEquals(AppUnderTest.string(R.string.security_hijack), AppUnderTest.lastToast())
    }

    @Test
    fun aLoadingAskedForTwiceIsGoneAfterItsDismiss() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // Two requests, each delayed 500 ms, are followed by a single dismiss. Idling 1000 ms,
        // past the delay, shows that no loading view appears.
        activity.showLoading(delay = 500)
        activity.showLoading(delay = 500)
        activity.dismissLoading()
        AppUnderTest.idle(1000)
        assertTrue(AppUnderTest.views().none { it.id == R.id.loading })
    }

    @Test
    fun signedOutStartEndsAtSignIn() {
        AppUnderTest.start(settleMs = 8000)
        assertTrue(activity.getCurrentDestination()!!.parent!!.id == R.id.navGraphAuth)
    }

    @Test
    fun maintenanceBroadcastOpensTheMaintenanceScreen() {
        AppUnderTest.start(settleMs = 8000)

        // The action and the default category must match what the shell listens for. The title and
        // detail extras become the maintenance screen's texts.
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

    @Test
    fun aNewerReleaseOffersItsDownload() {
        // The preparation block makes the server report version 9.0.0, not forced.
        AppUnderTest.start(signedIn = true, settleMs = 8000) { setAppVersion("9.0.0", false) }
        AppUnderTest.waitText(AppUnderTest.string(R.string.detected_new_version))

        // The button's text is the formatted string with the download size 2.00MB filled in.
        AppUnderTest.tap(AppUnderTest.activity.getString(R.string.force_upgrade_message_button_android, "2.00MB"))
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // Exactly one download request is queued, for the server's /download/app.apk, and the
        // activity then finishes.
        assertEquals(1, downloads.requestCount)
        assertEquals("${AppUnderTest.server.baseUrl()}/download/app.apk", shadowOf(downloads.getRequest(0)).uri.toString())
        assertEquals(AppUnderTest.string(R.string.force_upgrade_download_hint), AppUnderTest.lastToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aForcedReleaseKeepsItsPromptUp() {
        AppUnderTest.start(signedIn = true, settleMs = 8000) { setAppVersion("9.0.0", true) }
        AppUnderTest.waitText(AppUnderTest.string(R.string.force_upgrade_message_title))

        // Back on the forced-upgrade dialog must leave its title showing.
        activity.mCurrentAlertDialog!!.onBackPressed()
        AppUnderTest.idle()
        assertTrue(AppUnderTest.hasText(AppUnderTest.string(R.string.force_upgrade_message_title)))
    }

    @Test
    fun aNewConfigurationNoticeLeadsToItsLink() {
        // Stored before the start, so the start's notice check runs against this version.
        AppSpManager.instance.lastNoticeVersion = "1"
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.waitText("The Runner 4110 is in stock again.")

        AppUnderTest.tap("Take a look")
        assertEquals(R.id.productDetailScreenFragment, destination)
    }

    @Test
    fun notificationsOffPromptOnceAtStart() {
        // Notifications are turned off before the start, so the prompt comes with it.
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.waitText(AppUnderTest.string(R.string.system_exact_push_content_msg))

        AppUnderTest.tap(AppUnderTest.string(R.string.system_exact_push_ok))
        assertEquals(AppUnderTest.string(R.string.system_exact_push_checkbox_select_state_toast), AppUnderTest.lastToast())
        assertFalse(AppUnderTest.hasText(AppUnderTest.string(R.string.system_exact_push_content_msg)))
        // The stored flag records that the prompt was shown, which is what keeps it to once.
        assertTrue(AppSpManager.instance.systemNotificationTold)
    }

    @Test
    fun aTappedPushNotificationOpensItsLink() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        // The push service is created on its own and given a message directly. The payload's
        // deeplink is the link the notification must open.
        Robolectric.buildService(PushIntentService::class.java).create().get().onReceiveMessageData(activity, GTTransmitMessage().apply {
            messageId = "m1"; taskId = "t1"
            payload = """{"title":"Back in stock","body":"Runner 4110","deeplink":"confirmed://pdp?id=JQ4110"}""".toByteArray()
        })
        // single() asserts that exactly one notification was posted.
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Back in stock", shadowOf(notification).contentTitle)

        // The intent saved inside the notification's PendingIntent is delivered as a tap would
        // deliver it.
        AppUnderTest.deliver(shadowOf(notification.contentIntent).savedIntent)
        assertEquals(R.id.productDetailScreenFragment, destination)
    }

    @Test
    fun anExpiredSessionLeadsToSignIn() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        BroadcastHelper.getInstance(activity).send(Intent(TokenEventBroadcastReceiver.INTENT_ACTION_ACCESS_TOKEN_EXPIRED).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        AppUnderTest.idle(1000)
        // Sign-in screens sit inside the auth graph, so the check reads the current destination's
        // parent.
        assertEquals(R.id.navGraphAuth, activity.getCurrentDestination()!!.parent!!.id)
    }
}
