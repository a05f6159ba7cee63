package cn.lorvidex.confirmed.app.shop.ui.event

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.string
import cn.lorvidex.confirmed.kmm.event.GetEventsRepository
import cn.lorvidex.confirmed.kmm.event.model.request.EventParticipateRequest

import kotlinx.coroutines.runBlocking

import java.time.Instant
import java.time.temporal.ChronoUnit

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The events screens (Compose), started from the launcher behind the key check and driven as a
 * user would against the backend stand-in (group 81: "Morning run" open for sign-up, "Studio
 * session raffle" with its sign-up closed). Nothing in the app opens the list, so each test opens
 * it the way a navigation call to it would: a destination for the list and a navigate with its id.
 */
@RunWith(RobolectricTestRunner::class)
class EventJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    private val navController
        get() = ((AppUnderTest.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.navDelegate)
            as NavHostFragment).navController

    /** Opens the list of group 81 for the signed-in seed user ([reserved]: with the morning run reserved, as an earlier visit left it). */
    private fun openEventsList(reserved: Boolean = false) {
        AppUnderTest.start(signedIn = true)
        AppUnderTest.closeSurprise()
        if (reserved) runBlocking { GetEventsRepository().participate("7001", EventParticipateRequest(allocationId = 71, waitingList = false)) }
        val list = navController.navigatorProvider.getNavigator<FragmentNavigator>("keep_state_fragment").createDestination()
            .apply { id = View.generateViewId(); setClassName(EventsGroupFragment::class.java.name) }
        navController.graph.addDestination(list)
        navController.navigate(list.id, bundleOf("id" to "81"))
        waitFor("Morning run")
    }

    /** The semantics nodes of every shown Compose view, the top window's last. */
    private fun nodes(): List<SemanticsNode> = AppUnderTest.views().filterIsInstance<RootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    private fun shows(text: String) = nodes().any { it.text() == text }

    private fun waitFor(text: String) = try {
        AppUnderTest.until("\"$text\"") { shows(text) }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("${e.message}; composed: ${nodes().mapNotNull { it.text() }}", e)
    }

    /** Taps the node showing [text] (the top window's), or its nearest parent that takes clicks, as a finger would. */
    private fun tap(text: String) = tap(nodes().lastOrNull { it.text() == text } ?: error("no \"$text\" on screen"))

    private fun tap(node: SemanticsNode) {
        var target: SemanticsNode? = node
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        check(target != null && SemanticsProperties.Disabled !in target.config) { "\"${node.text()}\" takes no tap" }
        AppUnderTest.idle()
        target.config[SemanticsActions.OnClick].action!!.invoke()
        AppUnderTest.settle()
    }

    private fun showsQrCode() = nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("qrCode") == true }

    @Test
    fun eventsListOpensAnEventsDetail() {
        openEventsList()
        // The header bar shows the group's title in capitals.
        assertTrue(nodes().any { it.text().equals("Run club week", ignoreCase = true) })
        assertTrue(shows("Studio session raffle"))
        assertTrue(shows(string(R.string.book_now)))
        assertTrue(shows(string(R.string.reservation_closed)))

        tap("Morning run")
        waitFor(string(R.string.register_for_reservation))
        assertEquals(R.id.eventsDetailFragment, navController.currentDestination?.id)
        assertTrue(shows("Meet at the store, run together."))
    }

    @Test
    fun signUpShowsTheReservationAndItsCode() {
        openEventsList()
        tap("Morning run")
        waitFor(string(R.string.register_for_reservation))
        tap(string(R.string.register_for_reservation))
        waitFor(string(R.string.select_time))
        // The allocation dialog: its one time slot, then the confirm button.
        tap(nodes().last { it.text() != null && it.config.getOrNull(SemanticsActions.OnClick) != null })
        tap(string(R.string.language_yes))
        // After the winning animation, the reservation detail sheet with its QR code.
        AppUnderTest.until("the reservation sheet's QR code") { shows(string(R.string.reservation_detail)) && showsQrCode() }
        AppUnderTest.back()
        waitFor(string(R.string.reserved_succeed))
        assertTrue(shows(string(R.string.check_reservation_detail)))

        // Back on the list the reserved event offers its entrance ticket: the code dialog with its QR image.
        AppUnderTest.back()
        waitFor(string(R.string.entrance_ticket))
        tap(string(R.string.entrance_ticket))
        AppUnderTest.until("the code dialog's QR code") { showsQrCode() && shows("Morning run") }
    }

    @Test
    fun reservationIsCancelled() {
        openEventsList(reserved = true)
        assertTrue(shows(string(R.string.reserved)))
        tap("Morning run")
        waitFor(string(R.string.cancel_reservation))
        tap(string(R.string.cancel_reservation))
        AppUnderTest.tap(string(R.string.language_yes))
        waitFor(string(R.string.register_for_reservation))
        assertEquals(string(R.string.reservation_canceled), AppUnderTest.lastToast())
        assertFalse(shows(string(R.string.cancel_reservation)))
    }

    @Test
    fun participatedEventsAreThoseStartingBetweenTheDates() {
        openEventsList(reserved = true)
        val now = Instant.now()
        fun titles(fromDay: Long, toDay: Long) = runBlocking {
            GetEventsRepository().getParticipatedEvents(now.plus(fromDay, ChronoUnit.DAYS).toString(), now.plus(toDay, ChronoUnit.DAYS).toString())
        }?.embeddedEvents?.events?.map { it.title }
        // The morning run starts in two days.
        assertEquals(listOf("Morning run"), titles(1, 3))
        assertEquals(emptyList<String>(), titles(3, 7))
    }
}
