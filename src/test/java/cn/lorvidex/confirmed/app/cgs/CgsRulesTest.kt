/*
 * Checks the rules behind the CGS cards, the golden-ticket pieces button and the feedback survey,
 * without driving the screens. Hypes, themes and tickets are built by hand and passed to
 * CfyUI.parse, and the tests compare the order and theme names of the unlocked and locked cards.
 * The pieces view model is set field by field and updateRedeemButton is read back. The survey view
 * model talks to a local server, which is stopped partway through to force a failed submit.
 */
package cn.lorvidex.confirmed.app.cgs

import cn.lorvidex.confirmed.app.cgs.cfy.CfyCardModule
import cn.lorvidex.confirmed.app.cgs.cfy.CfyUI
import cn.lorvidex.confirmed.app.cgs.goldenticketpieces.GoldenTicketPiecesDetailViewModel
import cn.lorvidex.confirmed.app.feedback.FeedbackScreenViewModel
import cn.lorvidex.confirmed.app.feedback.SurveyUI
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.configuration.CfyTheme
import cn.lorvidex.confirmed.services.entity.goldenticket.GTPieceUI
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketUI
import cn.lorvidex.confirmed.services.entity.hype.Hype
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * The rules the CGS tab and the feedback sheets rest on: the order of the cards and the locked
 * themes, the golden-ticket pieces button, and the survey types and failed submits.
 */
@RunWith(RobolectricTestRunner::class)
class CgsRulesTest {

    @Before
    fun start() {
        AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
    }

    @After
    fun stop() = AppUnderTest.stop()

    /**
     * The id serves as the first two arguments. The end date is a whole number of days ahead; for
     * example, 2 gives now plus 172,800,000 ms.
     */
    private fun hype(id: String, endsInDays: Int) = Hype(id, id, type = "CGS").apply {
        purchaseEndDate = Date(System.currentTimeMillis() + endsInDays * 86_400_000L)
    }

    /**
     * The name fills the first and last string positions, and the events become the theme's event
     * list.
     */
    private fun theme(name: String, vararg events: String) =
        CfyTheme.Theme(events.toMutableList(), null, name, "", "", "", "", name)

    /**
     * A ticket that expires a day from now, holding pieces P0 to P(n-1).
     */
    private fun ticket(pieces: Int, id: String = "GT1") = GoldenTicketUI(
        id, null, null, Date(System.currentTimeMillis() + 86_400_000L), null, null, false, null,
        List(pieces) { GTPieceUI("P$it") }, emptyList()
    )

    @Test
    fun cardsComeByEndDateAndUsedThemesLeaveTheLockedList() {
        val themes = CfyTheme(mutableListOf(theme("invite", "H1"), theme("goldenTicket"), theme("later")))
        val later = hype("H1", 2)
        val sooner = hype("H2", 1)

        val plain = CfyUI.parse(listOf(later, sooner), null, themes)
        // H2 ends one day sooner than H1, so it comes first even though it is listed second.
        assertEquals(listOf("H2", "H1"), plain.unlockedCards.map { (it as CfyCardModule.ExclusiveAccessProductCard).data.id })
        // H1 takes the "invite" theme because that theme lists H1 as an event; H2 matches no theme
        // and is named "exclusive".
        assertEquals(listOf("exclusive", "invite"), plain.unlockedCards.map { it.themeName })
        // Only themes that no card used remain locked, in their original order.
        assertEquals(listOf("goldenTicket", "later"), plain.lockedCards.map { it.themeName })

        // A ticket unlocks its theme: the ticket card comes last and its locked card goes.
        val withTicket = CfyUI.parse(listOf(later, sooner), ticket(2), themes)
        assertTrue(withTicket.unlockedCards.last() is CfyCardModule.GoldenTicketCard)
        assertEquals(listOf("later"), withTicket.lockedCards.map { it.themeName })
    }

    @Test
    fun piecesButtonFollowsTicketPiecesAndRound() {
        val vm = GoldenTicketPiecesDetailViewModel()
        vm.hasGoldenTicket = true
        vm.currentQuantity = 6
        vm.updateRedeemButton(true)
        // Having a ticket wins even with enough pieces.
        assertEquals("gt_reach_upper_limit", vm.ctaState.value)
        vm.hasGoldenTicket = false
        vm.currentQuantity = 5
        vm.updateRedeemButton(true)
        // Without a ticket, 5 pieces are too few and 6 are enough, so 6 is the threshold here.
        assertEquals("pieces_not_enough", vm.ctaState.value)
        vm.currentQuantity = 6
        vm.updateRedeemButton(true)
        assertEquals("redeem", vm.ctaState.value)
        // Before the round starts only a reminder can be set; none is set yet.
        vm.updateRedeemButton(false)
        assertEquals("redeem_subscribe_off", vm.ctaState.value)
    }

    @Test
    fun surveyTypesOutsideTheListAreRefusedAndAFailedSubmitIsReported() {
        val vm = FeedbackScreenViewModel()
        var refused: Exception? = null
        // The error callback receives an exception whose message names the allowed types,
        // hypeSurprise among them.
        vm.getCes("refund", {}, { refused = it })
        assertTrue(refused!!.message!!.contains("hypeSurprise"))

        var survey: SurveyUI? = null
        vm.getCes("hypeSurprise", { survey = it }, {})
        AppUnderTest.until("the survey") { survey != null }
        assertEquals("CES-HS", survey!!.surveyCode)

        // The score is sent when it is set; with the server gone the submit fails.
        AppUnderTest.server.stop()
        // The observer is attached before the score is set, in the order the test needs for the
        // submit to follow.
        vm.questions.observeForever {}
        vm.score.value = 3
        AppUnderTest.until("the submit result") { vm.submitScoreResult.value != null }
        // false records a failed submit; null would mean no result arrived.
        assertEquals(false, vm.submitScoreResult.value)
    }
}
