/*
 * Drives the CGS tab, the golden-ticket pages, the hype-surprise popup and the feedback survey
 * through the running app, with the member signed in. Each test starts the app through
 * AppUnderTest, optionally preparing the server first. It then waits on visible text or on the
 * current navigation destination, and taps or sends touch events as a finger would. One test moves
 * the server's clock to a Thursday and sets it back before it ends, because the app's server time
 * outlives a single test.
 */
package cn.lorvidex.confirmed.app.cgs

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.cgs.hs.HypeSurpriseScreenDialogFragment
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.hasText
import cn.lorvidex.confirmed.app.testing.AppUnderTest.string
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tap
import cn.lorvidex.confirmed.app.testing.AppUnderTest.until
import cn.lorvidex.confirmed.app.testing.AppUnderTest.views
import cn.lorvidex.confirmed.app.testing.AppUnderTest.waitText
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketResponse
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.time.ServerClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StubServer
import java.util.Calendar
import kotlin.math.abs
import org.robolectric.RobolectricTestRunner

/**
 * The CGS tab and the feedback sheets, started from the launcher behind the key check and driven
 * as a member would, against the stand-in server (member 13800138000: an invite-only hype, a
 * surprise hype, a golden ticket and six pieces).
 */
@RunWith(RobolectricTestRunner::class)
class CgsJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    /**
     * The prepare block runs against the StubServer before the app starts, so the server's state
     * is in place before the first request.
     */
    private fun startSignedIn(link: String? = null, prepare: StubServer.() -> Unit = {}) {
        AppUnderTest.start(link, signedIn = true, prepare = prepare)
    }

    /**
     * Reads the label of the current destination from the navDelegate host; it is null when there
     * is none.
     */
    private fun screen(): String? =
        ((AppUnderTest.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navDelegate)
            as NavHostFragment).navController.currentDestination?.label?.toString()

    private fun destination() = (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id

    @Test
    fun cgsTabShowsTheMembersCards() {
        startSignedIn()
        AppUnderTest.tapTab(R.id.nav_cgs)
        waitText("You got an exclusive privilege", 15)
        assertEquals("CgsScreenFragment", screen())
        // Either card may be shown first, so seeing one of them is enough.
        assertTrue(hasText("Invite Runner") || hasText("Surprise Tee"))
    }

    @Test
    fun theGoldenTicketCardOpensTheTicketPage() {
        startSignedIn()
        AppUnderTest.tapTab(R.id.nav_cgs)
        waitText("You got an exclusive privilege", 15)
        // Swipes the card stack on to the golden ticket.
        val cards = views().filterIsInstance<ViewPager2>().first { it.adapter is cn.lorvidex.confirmed.app.cgs.adapter.CfyCardAdapter }
        val available = string(R.string.golden_ticket_detail_available_immersive)
        // The check is true once the ticket's text shows. Otherwise `false.also` moves the pager
        // one card on, without animation, and reports false. Each poll therefore advances one
        // card; a ticket two cards away passes on the third check.
        until("the golden ticket card") { hasText(available) || false.also { cards.setCurrentItem(cards.currentItem + 1, false) } }
        tap(available)
        until("the ticket page") { destination() == R.id.goldenTicketScreenFragment }
        waitText("Expires")
        assertTrue(hasText("1 draws available"))
    }

    @Test
    fun theHypeSurprisePopsUpAfterTheSplash() {
        startSignedIn()
        until("the hype-surprise popup") {
            (AppUnderTest.activity as FragmentActivity).supportFragmentManager.fragments.any { it is HypeSurpriseScreenDialogFragment }
        }
        waitText("Surprise Tee")
    }

    @Test
    fun sixPiecesAreRedeemedForATicketInTheThursdayRound() {
        // This week's Thursday noon, inside the redeem round (10:00 to 23:59); the member's ticket is used.
        val thursday = Calendar.getInstance().apply { set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY); set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis
        // The server is told to redeem golden tickets and to report the Thursday as its time.
        startSignedIn { redeemGoldenTickets(); setTime(thursday) }
        // The app keeps the first server time of the process: it is fetched anew from this server.
        CoroutineScope(Dispatchers.IO).launch { ServerClock.fetchCurrentTimeMillis() }
        // A minute of tolerance allows for the time that passes between the fetch and the check.
        until("the server's Thursday") { abs(ServerClock.now() - thursday) < 60_000 }
        until("the hype-surprise popup (after the member's data)") { hasText("Surprise Tee") }
        // Closes the popup before the deep link opens the pieces page.
        AppUnderTest.back()
        AppUnderTest.openLink("confirmed://gtf")
        until("the pieces page") { destination() == R.id.goldenTicketPiecesDetailScreenFragment }
        waitText(string(R.string.golden_ticket_fragments_redeem))
        tap(string(R.string.golden_ticket_fragments_redeem))
        waitText(string(R.string.golden_ticket_fragments_confirmation_popup_content))
        // Confirms the redeem in the confirmation popup.
        tap(string(R.string.language_yes))
        until("the winning page") { destination() == R.id.goldenTicketPiecesWinningScreenFragment }
        var tickets: List<GoldenTicketResponse> = emptyList()
        // Reads the tickets straight from the repository; the error callback rethrows, so a failed
        // request fails the test.
        runBlocking { HypeRepository().getGoldenTickets({ tickets = it }, { throw it }) }
        assertTrue(tickets.any { it.getAvailable() })
        // The next tests of this process read the server's clock at this machine's time again.
        AppUnderTest.server.setTime(System.currentTimeMillis())
        CoroutineScope(Dispatchers.IO).launch { ServerClock.fetchCurrentTimeMillis() }
        until("the server's today") { abs(ServerClock.now() - System.currentTimeMillis()) < 60_000 }
    }

    @Test
    fun theNpsSurveyFromTheAccountSnackBarSendsTheScore() {
        startSignedIn()
        // A product seen today makes the account page ask for feedback.
        AppUnderTest.openLink("confirmed://pdp?id=JQ4110")
        waitText("Runner 4110")
        AppUnderTest.tapTab(R.id.nav_account)
        waitText(string(R.string.add))
        tap(string(R.string.add))
        waitText(string(R.string.m_nps_survey_leave_feedback_btn))
        tap(string(R.string.m_nps_survey_leave_feedback_btn))
        until("the score bar") { views().any { it is SeekBar } }
        // Drags the score bar to its end (10).
        val bar = views().filterIsInstance<SeekBar>().last()
        // The same timestamp serves as both down time and event time for all three events of the
        // gesture.
        val t = SystemClock.uptimeMillis()
        // The press starts near the left edge, moves to the middle and lifts one pixel before the
        // right edge, so the bar ends at its maximum.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width - 1f))
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0))
        // The lists are scrolled on each poll so the text field becomes visible once it exists.
        until("the question after the score") { AppUnderTest.scrollLists(); views().any { it.id == R.id.suggest_edit } }
        AppUnderTest.type(R.id.suggest_edit, "Fast delivery")
        AppUnderTest.press(R.id.submit)
        // Passes only when one stored answer carries score 10 and also contains the typed text.
        until("the answer on the server") { AppUnderTest.server.surveyAnswers().any { it.get("score").asInt == 10 && it.toString().contains("Fast delivery") } }
    }
}
