package cn.lorvidex.confirmed.app.storyline

import android.app.Application
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.databinding.ItemAddressBookBinding
import cn.lorvidex.confirmed.app.storyline.ui.chat.ChatMessage
import cn.lorvidex.confirmed.app.storyline.ui.chat.StorylineChatAdapter
import cn.lorvidex.confirmed.app.storyline.widget.AdiTailTextView
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.storyline.EndorserChat
import cn.lorvidex.confirmed.services.entity.storyline.EndorserConversation
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.StorylineRepository
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import cn.lorvidex.confirmed.services.resource.share.LongImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import cn.lorvidex.confirmed.app.storyline.ui.signature.SignaturePadScreenActivity
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEditText
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.hasText
import cn.lorvidex.confirmed.app.testing.AppUnderTest.shown
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tapId
import cn.lorvidex.confirmed.app.testing.AppUnderTest.until
import cn.lorvidex.confirmed.app.testing.AppUnderTest.views
import cn.lorvidex.confirmed.app.testing.AppUnderTest.waitText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The storyline jobs, each from MainActivity (behind the key check) signed in as the seed user,
 * driven through the screens against the backend stand-in: unlock and agree, the invite-code guide
 * and the share poster, the signature pad, the endorser list, the chat and a reward.
 */
@RunWith(RobolectricTestRunner::class)
class StorylineJobsTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @After
    fun stop() = AppUnderTest.stop()

    private fun startSignedIn() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
    }

    /** Types [code] into the invite-code field, one key at a time. */
    private fun typeInviteCode(code: String) {
        val field = views().filterIsInstance<AdiStorylineEditText>().first()
        field.performClick()
        val edit = views().filterIsInstance<EditText>().first { it.parent.parent == field || it.parent == field }
        for (c in code) edit.append(c.toString())
        AppUnderTest.idle(500)
    }

    private fun openInviteStep() {
        startSignedIn()
        AppUnderTest.openLink("confirmed://storyline?eventId=SE1")
        until("the invite step") { views().any { it.id == R.id.invite_code_input } }
        AppUnderTest.idle(5000)
    }

    @Test
    fun aWrongInviteCodeIsRefusedAndTheRightOneUnlocksTheStoryline() {
        openInviteStep()
        assertTrue(AppUnderTest.hasText("Hello"))
        typeInviteCode("CREW0000")
        tapId(R.id.invite_confirmed_btn)
        until("the refusal") { AppUnderTest.lastToast() == app.getString(R.string.storyline_error_wrong_code) }

        for (i in 0 until 8) views().filterIsInstance<EditText>().first().text?.clear()
        typeInviteCode("CREW2024")
        tapId(R.id.invite_confirmed_btn)
        // Unlocked: the agreement (first time for this phone and event) or the endorsers follow.
        until("the unlocked story") { AppUnderTest.hasText(app.getString(R.string.storyline_agreement_title)) || AppUnderTest.hasText("Coach Mia") }
    }

    @Test
    fun theInviteCodeGuideShowsHowToGetACode() {
        openInviteStep()
        tapId(R.id.invite_gain_code_btn)
        waitText("Get an invite code")
        assertTrue(AppUnderTest.hasText("Invite codes are handed out at store events."))
    }


    /** Unlocks with the right code; the first time for this phone and event the agreement follows. */
    private fun openAgreement() {
        AppSpManager.instance.lastAgreedStorylineEventByUser = null
        openInviteStep()
        typeInviteCode("CREW2024")
        tapId(R.id.invite_confirmed_btn)
        until("the signing button", 40) { views().any { it.id == R.id.agreementSigningBtn } }
    }

    /** Signs on the pad that the agreement's signing button opens and hands its result back; returns the saved file. */
    private fun sign(): File {
        tapId(R.id.agreementSigningBtn)
        val started = shadowOf(AppUnderTest.activity).nextStartedActivityForResult
        assertEquals(SignaturePadScreenActivity::class.java.name, app.packageManager.resolveActivity(started.intent, 0)?.activityInfo?.name)
        val controller = Robolectric.buildActivity(SignaturePadScreenActivity::class.java, started.intent).setup()
        val pad = controller.get()
        val next = pad.findViewById<View>(R.id.next_step)
        assertFalse(next.isEnabled)
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 40f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_UP to 240f))
            pad.findViewById<View>(R.id.signaturePadView).dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x / 2, 0))
        assertTrue(next.isEnabled)
        next.performClick()
        val result = shadowOf(pad).resultIntent
        controller.pause().stop().destroy()
        shadowOf(AppUnderTest.activity).receiveResult(started.intent, shadowOf(pad).resultCode, result)
        AppUnderTest.idle(500)
        return File(result.getStringExtra("signaturePath")!!)
    }

    @Test
    fun theSignaturePadSavesTheSignatureForTheAgreement() {
        openAgreement()
        assertFalse(shown<View>(R.id.agreement_confirmed_btn).isEnabled)
        val file = sign()
        assertTrue(file.length() > 0)
        assertTrue(shown<View>(R.id.agreement_confirmed_btn).isEnabled)
    }

    @Test
    fun agreeingToTheSignedTermsOpensTheEndorsers() {
        openAgreement()
        sign()
        tapId(R.id.agreement_confirmed_btn)
        // The endorser list follows (its cards are the introduction test's).
        until("the endorser list") { (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id == R.id.endorserListScreenFragment }
        assertTrue(hasText(AppUnderTest.string(R.string.storyline_endorser_list_title)))
    }

    /** The seed user has unlocked the storyline and agreed to its terms; then [link] is opened. */
    private fun openUnlocked(link: String) {
        startSignedIn()
        runBlocking { StorylineRepository().postUnlock("CREW2024", {}, { throw it }) }
        AppSpManager.instance.lastAgreedStorylineEventByUser = """{"13800138000":"se1"}"""
        AppUnderTest.openLink(link)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the description is cut at its third line, measured in real text
    fun anEndorsersMoreOpensTheirIntroduction() {
        openUnlocked("confirmed://storyline?eventId=SE1")
        waitText("Coach Mia")
        val description = views().filterIsInstance<AdiTailTextView>().first { it.text.contains("morning club") }
        val more = (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single()
        more.onClick(description)
        waitText("two marathons a season")
    }

    /** Scrolls the chat from its top, one message at a time, until [check] holds; whether it did. */
    private fun seen(check: () -> Boolean): Boolean {
        val list = views().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is StorylineChatAdapter } ?: return false
        return (0 until list.adapter!!.itemCount).any { list.scrollToPosition(it); AppUnderTest.idle(); check() }
    }

    /** The endorser's latest conversation as the stand-in server holds it. */
    private fun latest(endorserId: String): EndorserConversation {
        var chat: EndorserChat? = null
        runBlocking { StorylineRepository().getEndorserChatLatest(endorserId, { chat = it }, { throw it }) }
        return chat!!.conversation
    }

    @Test
    fun theChatShowsTheStoryAndPostsTheChosenReply() {
        openUnlocked("confirmed://storyline?eventId=SE1&endorserId=EN1")
        until("the first message") { seen { hasText("Hi! Ready for a run this week?") } }
        until("the endorser's image") { seen { views().any { it.id == R.id.image && (it as ImageView).drawable != null } } }
        until("the choices") { seen { hasText("Easy does it") } }
        // The endorser's typing bubble is listed before the answer.
        val chat = views().filterIsInstance<RecyclerView>().first { it.adapter is StorylineChatAdapter }.adapter as StorylineChatAdapter
        var typing = false
        chat.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                typing = typing || chat.data.any { it is ChatMessage.EndorserTyping }
            }
        })
        AppUnderTest.tap("Easy does it")
        assertTrue(latest("EN1").messages.any { it.initiator == "consumer" && it.body == "Easy does it" })
        until("the answer and the reward", 40) { seen { hasText("Steady wins. Here's something for you.") } && seen { hasText("Run club socks") } }
        assertTrue(typing && hasText(AppUnderTest.string(R.string.storyline_reward_waiting_pick)))
    }

    @Test
    fun theChatPagesBackToTheEarlierStory() {
        startSignedIn()
        runBlocking { StorylineRepository().postUnlock("CREW2024", {}, { throw it }) }
        // The studio's first story has been played to its end before.
        val first = latest("EN2")
        runBlocking { StorylineRepository().postOption(first.conversationId, "EN2", "r-hello", null, {}, { throw it }) }
        AppSpManager.instance.lastAgreedStorylineEventByUser = """{"13800138000":"se1"}"""
        AppUnderTest.openLink("confirmed://storyline?eventId=SE1&endorserId=EN2")
        until("the latest story") { seen { hasText("The next drop is close. Bring a friend.") } }
        // The earlier story is paged in above it; pulling down finds no more.
        until("the earlier story") { seen { hasText("The studio lights come on.") } && seen { hasText("Welcome to the studio.") } }
        // The pull starts from the top of the chat (seen leaves it at the end, where the first
        // message is shown or not by the heights of the cards below it).
        val list = views().filterIsInstance<RecyclerView>().first { it.adapter is StorylineChatAdapter }
        val count = list.adapter!!.itemCount
        list.scrollToPosition(0)
        AppUnderTest.idle()
        views().filterIsInstance<SmartRefreshLayout>().first().autoRefresh()
        until("the pull to end") { !views().filterIsInstance<SmartRefreshLayout>().first().isRefreshing }
        assertTrue(hasText("The studio lights come on.") && list.adapter!!.itemCount == count)
    }

    /** Plays the run story to its reward and opens the reward's detail ([before] runs once the app is up). */
    private fun openReward(endorserId: String, choice: String, before: () -> Unit = {}) {
        openUnlocked("confirmed://storyline?eventId=SE1&endorserId=$endorserId")
        before()
        until("the choices") { seen { hasText(choice) } }
        AppUnderTest.tap(choice)
        val waiting = AppUnderTest.string(R.string.storyline_reward_waiting_pick)
        until("the reward card", 40) { seen { hasText(waiting) } }
        AppUnderTest.tap(AppUnderTest.texts().first { it.contains(waiting) })
    }

    @Test
    fun aRewardIsRedeemedToTheDefaultAddress() {
        openReward("EN1", "Easy does it")
        waitText(AppUnderTest.string(R.string.storyline_reward_confirm_address))
        assertTrue(AppUnderTest.hasText("13800138000"))
        tapId(R.id.take_award)
        waitText(AppUnderTest.string(R.string.storyline_reward_sent_to_address))
        var reward: EndorserReward? = null
        runBlocking { StorylineRepository().getReward("RW1", "", { reward = it }, { throw it }) }
        assertTrue(reward!!.isPicked)
        assertEquals("13800138000", reward!!.address?.phone)
    }

    @Test
    fun aRewardWaitsForAnAddressAndGoesToTheOneChosen() {
        // The member has no address when the reward opens, and adds one afterwards.
        var kept: AddressInfo? = null
        openReward("EN1", "Easy does it") {
            runBlocking {
                AddressRepository().getAddressList({ kept = it.single() }, { throw it })
                AddressRepository().deleteAddress(kept!!.addressId!!, {}, { throw it })
            }
        }
        waitText(AppUnderTest.string(R.string.storyline_reward_confirm_address))
        assertFalse(shown<View>(R.id.take_award).isEnabled)
        runBlocking { AddressRepository().createAddress(kept!!.copy(addressId = null), {}, { throw it }) }
        tapId(R.id.add)
        until("the address book") { (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id == R.id.addressBookScreenFragment }
        waitText("李伟")
        views().firstNotNullOf { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ItemAddressBookBinding)?.takeIf { b -> b.consigneeText.text == "李伟" } }.root.performClick()
        until("the reward") { (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id == R.id.storylineRewardFragment }
        waitText("13800138000")
        assertTrue(shown<View>(R.id.take_award).isEnabled)
        tapId(R.id.take_award)
        waitText(AppUnderTest.string(R.string.storyline_reward_sent_to_address))
    }

    @Test
    fun anUnlockCodeIsSharedAsALongImage() {
        openReward("EN2", "Hello!")
        until("the unlock code") { AppUnderTest.texts().any { it.matches(Regex("UC[0-9A-Z]{6}")) } }
        tapId(R.id.share)
        until("the share image") { views().filterIsInstance<LongImageView>().any { it.drawable != null } }
    }
}
