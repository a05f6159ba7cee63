/*
 * Drives the storyline home, invite-code and chat view models against a local server started for
 * each test, after signing in through the login view model, and checks the outcomes through what
 * the view models report back. Two recording objects collect toasts and home-screen callbacks as
 * strings, so assertions match them by content or by last entry. Setup runs in a fixed order:
 * server, privacy acceptance, app initialisation, then sign-in, which reads the SMS code the
 * server issued. Asynchronous answers are awaited with AppUnderTest.until, which advances the main
 * looper between polls.
 */
package cn.lorvidex.confirmed.app.storyline

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.login.ui.widget.login.LoginScreenViewModel
import cn.lorvidex.confirmed.app.storyline.ui.chat.ChatMessage
import cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatScreenViewModel
import cn.lorvidex.confirmed.app.storyline.ui.home.OnStorylineEventListener
import cn.lorvidex.confirmed.app.storyline.ui.home.StorylineHomeScreenViewModel
import cn.lorvidex.confirmed.app.storyline.ui.invitecode.StorylineGainInviteCodeViewModel
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.storyline.Event
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * The storyline rules the screens rest on, through their view models against the backend
 * stand-in: the invite-code gate and the per-phone agreement, a chat choice and the endorser's
 * paced answer, and redeeming an unlock-code reward.
 */
@RunWith(RobolectricTestRunner::class)
class StorylineRulesTest {

    /**
     * Set by start before each test; signIn reads the last SMS code it issued, and one test stops
     * it so that fetches fail.
     */
    private lateinit var server: StubServer
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every toast the view models raise, in order, with resource ids already resolved to text;
     * tests compare the last entry or search for a given text.
     */
    private val toasts = mutableListOf<String>()

    /**
     * Navigator handed to each view model: it resolves strings against the test application and
     * records every kind of toast, including toastSquare's text, into toasts instead of showing
     * it.
     */
    private val screen = object : BaseScreenViewModel.ContextNavigator {
        override fun toast(resId: Int) { toasts += app.getString(resId) }
        override fun toast(text: String) { toasts += text }
        override fun string(resId: Int, vararg formatArgs: Any?): String = app.getString(resId, *formatArgs)
        override fun getContext(): Context = app
        override fun toastSquare(textId: Int, resId: Int, onHidden: () -> Unit) { toasts += app.getString(textId) }
    }

    /** What the home screen hears from its view model. */
    private val heard = mutableListOf<String>()
    /**
     * Each callback appends a fixed phrase, e.g. onInviteCode(false) adds "code false" and an
     * event with id SE1 adds "event SE1", so tests wait on exact strings in heard.
     */
    private val home = object : OnStorylineEventListener {
        override fun onAgreement(agree: Boolean) { heard += "agreement $agree" }
        override fun onAgreementGoSigning() { heard += "signing" }
        override fun onEvent(event: Event?) { heard += "event ${event?.id}" }
        override fun onGainInviteCode() { heard += "gain code" }
        override fun onInviteCode(success: Boolean) { heard += "code $success" }
    }

    @Before
    fun start() {
        server = AppUnderTest.startServer()
        AppUnderTest.acceptPrivacyPolicy()
        AppUnderTest.initBehindKeyCheck()
        signIn()
    }

    @After
    fun stop() = AppUnderTest.stop()

    /**
     * Goes through the login view model as a user would: waits for smsCodeInfo, which shows the
     * server has issued a code, enters that code as the server reports it, submits, and returns
     * once LoginHelper reports the login.
     */
    private fun signIn() {
        val vm = LoginScreenViewModel().apply { setContextNavigator(screen) }
        vm.phoneNumber.value = "13800138000"
        vm.onSendSmsCode()
        AppUnderTest.until("the code") { vm.smsCodeInfo != null }
        vm.verifySmsCode.value = server.lastSmsCode("13800138000")
        vm.onSubmitClicked("login")
        AppUnderTest.until("the sign-in") { LoginHelper.isLogin }
    }

    /**
     * initData receives the recording listener, so the view model's decisions show both in
     * layoutAction and in heard.
     */
    private fun homeViewModel() = StorylineHomeScreenViewModel().apply {
        setContextNavigator(screen)
        initData(home)
    }

    @Test
    fun onlyAKnownInviteCodeUnlocksAndTheAgreementIsAskedOncePerPhoneAndEvent() {
        val vm = homeViewModel()
        AppUnderTest.until("the invite step") { vm.layoutAction.value == "invite" }

        vm.verifyCode()
        // No code is entered yet, so the refusal needs no wait for the server.
        assertEquals(app.getString(R.string.storyline_error_empty_code), toasts.last())

        vm.inviteCode.value = "CREW0000"
        vm.verifyCode()
        // The server's refusal is asynchronous; "code false" marks its arrival, after which the
        // wrong-code toast is the last one and the layout stays on invite.
        AppUnderTest.until("the refusal") { "code false" in heard }
        assertEquals(app.getString(R.string.storyline_error_wrong_code), toasts.last())
        assertEquals("invite", vm.layoutAction.value)

        vm.inviteCode.value = "CREW2024"
        vm.verifyCode()
        AppUnderTest.until("the agreement") { vm.layoutAction.value == "agreement" }
        assertTrue("code true" in heard)
        // Before agreeing, the stored agreements are either absent or do not mention se1, so
        // takeIf yields null.
        assertNull(AppSpManager.instance.lastAgreedStorylineEventByUser?.takeIf { it.contains("se1") })

        // agree switches to main synchronously, with no wait; the stored pair uses se1 while the
        // event callback reports SE1.
        vm.agree()
        assertEquals("main", vm.layoutAction.value)
        assertTrue(AppSpManager.instance.lastAgreedStorylineEventByUser!!.contains("\"13800138000\":\"se1\""))

        // unlocked and agreed: the next visit goes straight to the event
        heard.clear()
        val again = homeViewModel()
        AppUnderTest.until("the event") { "event SE1" in heard }
        // A view model that goes straight to the event never sets layoutAction, so it stays null.
        assertEquals(null, again.layoutAction.value)
    }

    @Test
    fun theGainCodeScreenStopsLoadingWhenItsCodesCannotBeFetched() {
        // Stopping the server first makes the code fetch fail; the test passes only if isLoading
        // returns to false and no data is published.
        server.stop()
        val vm = StorylineGainInviteCodeViewModel().apply { setContextNavigator(screen) }
        AppUnderTest.until("the loading end") { vm.isLoading.value == false }
        assertNull(vm.gainUnlockCodeData.value)
    }

    @Test
    fun anUnlockCodeRewardIsRedeemedOnceAndASecondRedeemIsRefused() {
        val chat = StorylineChatScreenViewModel().apply { setContextNavigator(screen) }
        var verified: Boolean? = null
        chat.redeemReward("RW2", "MSG-1") { verified = it }
        AppUnderTest.until("the redemption") { verified != null }
        assertEquals(false, verified)

        var detail: List<String>? = null
        chat.getRewardDetail("RW2", "MSG-1") { detail = it.redeemResult?.codes }
        AppUnderTest.until("the reward") { detail != null }
        assertEquals(1, detail!!.size)

        // Reset so that any callback from the second call would make verified non-null and fail
        // the assertNull.
        verified = null
        chat.redeemReward("RW2", "MSG-1") { verified = it }
        AppUnderTest.until("the refusal") { app.getString(R.string.storyline_reward_invite_code_redeem_error) in toasts }
        assertNull(verified)
    }

    @Test
    fun aChoiceShowsAtOnceAsSendingAndTheAnswerFollowsAfterTheTypingBubble() {
        val chat = StorylineChatScreenViewModel().apply { setContextNavigator(screen) }
        chat.init("EN2", "Studio Kai")
        // Copies the list on each call, so every read sees the messages as they are at that
        // moment.
        val messages = { chat.chatMessagesLiveData.value.orEmpty().toList() }
        chat.loadLatest()
        AppUnderTest.until("the story") {
            // A chat error fails the wait at once, carrying its cause, instead of running out the
            // timeout.
            chat.errorLiveData.value?.second?.let { throw AssertionError("chat error", it) }
            messages().any { it is ChatMessage.UserOptionText }
        }
        assertEquals(listOf("Narrative", "EndorserText", "UserOptionText"), messages().map { it.javaClass.simpleName })
        // the options come right after the message that carries them
        val option = (messages().last() as ChatMessage.UserOptionText).textOptions.single()
        assertEquals("Hello!", option.body)

        // postOption adds the message synchronously; no looper step runs before the isSending
        // check.
        chat.postOption(option)
        val sending = messages().last() as ChatMessage.UserText
        assertTrue(sending.isSending)
        assertEquals("Hello!", sending.message?.body)

        // the endorser types each answer for three to ten seconds
        AppUnderTest.until("the typing bubble") {
            // Adds 500 ms of looper time per poll, on top of until's own 200 ms, to move simulated
            // time through the wait before the bubble.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            messages().lastOrNull() is ChatMessage.EndorserTyping
        }
        AppUnderTest.until("the answers") {
            // Larger 2 s steps per poll move through each answer's delay until a reward message
            // arrives.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            messages().any { it is ChatMessage.Reward }
        }
        // By then the sending flag of the posted option has cleared, the closing text has arrived,
        // and the first reward message carries reward RW2.
        assertTrue(messages().none { it is ChatMessage.UserText && it.isSending })
        assertTrue(messages().any { it is ChatMessage.EndorserText && it.message?.body == "See you at the next drop." })
        assertEquals("RW2", (messages().first { it is ChatMessage.Reward } as ChatMessage.Reward).reward?.id)
    }
}
