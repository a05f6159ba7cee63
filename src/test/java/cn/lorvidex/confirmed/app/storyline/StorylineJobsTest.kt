package cn.lorvidex.confirmed.app.storyline

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.app.storyline.ui.signature.SignaturePadScreenActivity
import cn.lorvidex.confirmed.app.storyline.widget.AdiStorylineEditText
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.app.testing.AppUnderTest.tapId
import cn.lorvidex.confirmed.app.testing.AppUnderTest.until
import cn.lorvidex.confirmed.app.testing.AppUnderTest.views
import cn.lorvidex.confirmed.app.testing.AppUnderTest.waitText
import com.scwang.smart.refresh.header.TwoLevelHeader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    /** Pulls the home screen down to its second floor, which opens the storyline. */
    private fun pullDownToStoryline() {
        views().filterIsInstance<TwoLevelHeader>().first().openTwoLevel(true)
        AppUnderTest.idle(3000)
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

}
