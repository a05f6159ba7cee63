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

    /** Runs the app (main looper and the network threads) until [condition] holds. */
    private fun until(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; on screen: ${AppUnderTest.texts()}" }
            AppUnderTest.idle(200)
            Thread.sleep(20)
        }
    }

    private fun waitText(text: String, seconds: Int = 20) = until("'$text'", seconds) { AppUnderTest.hasText(text) }

    private fun all(): List<View> = AppUnderTest.windows().flatMap { root ->
        val out = mutableListOf<View>()
        fun walk(v: View) {
            out += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        out
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> shown(id: Int): T = all().first { it.id == id && it.isShown } as T

    private fun tap(id: Int) {
        shown<View>(id).performClick()
        AppUnderTest.idle(500)
    }

    private fun tapText(text: String) {
        all().first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
        AppUnderTest.idle(500)
    }

    /** Pulls the home screen down to its second floor, which opens the storyline. */
    private fun pullDownToStoryline() {
        all().filterIsInstance<TwoLevelHeader>().first().openTwoLevel(true)
        AppUnderTest.idle(3000)
    }

    /** Types [code] into the invite-code field, one key at a time. */
    private fun typeInviteCode(code: String) {
        val field = all().filterIsInstance<AdiStorylineEditText>().first { it.isShown }
        field.performClick()
        val edit = all().filterIsInstance<EditText>().first { it.parent.parent == field || it.parent == field }
        for (c in code) edit.append(c.toString())
        AppUnderTest.idle(500)
    }

    private fun openInviteStep() {
        startSignedIn()
        AppUnderTest.openLink("confirmed://storyline?eventId=SE1")
        until("the invite step") { all().any { it.id == R.id.invite_code_input && it.isShown } }
        AppUnderTest.idle(5000)
    }

    @Test
    fun aWrongInviteCodeIsRefusedAndTheRightOneUnlocksTheStoryline() {
        openInviteStep()
        assertTrue(AppUnderTest.hasText("Hello"))
        typeInviteCode("CREW0000")
        tap(R.id.invite_confirmed_btn)
        until("the refusal") { AppUnderTest.lastToast() == app.getString(R.string.storyline_error_wrong_code) }

        for (i in 0 until 8) all().filterIsInstance<EditText>().first { it.isShown }.text?.clear()
        typeInviteCode("CREW2024")
        tap(R.id.invite_confirmed_btn)
        // Unlocked: the agreement (first time for this phone and event) or the endorsers follow.
        until("the unlocked story") { AppUnderTest.hasText(app.getString(R.string.storyline_agreement_title)) || AppUnderTest.hasText("Coach Mia") }
    }

    @Test
    fun theInviteCodeGuideShowsHowToGetACode() {
        openInviteStep()
        tap(R.id.invite_gain_code_btn)
        waitText("Get an invite code")
        assertTrue(AppUnderTest.hasText("Invite codes are handed out at store events."))
    }

}
