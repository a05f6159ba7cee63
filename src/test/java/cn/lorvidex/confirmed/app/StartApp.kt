package cn.lorvidex.confirmed.app

import android.os.Process

import cn.lorvidex.confirmed.app.testing.AppUnderTest

import org.junit.After
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowProcess

import java.io.File

/**
 * The README's start command, not a test (it runs only when selected with -Dtest=StartApp):
 * `mvn -B -o test -Dtest=StartApp [-Dstart.link=confirmed://...] [-Dstart.mode=first|agree|behind]`.
 * It starts the backend stand-in and the real MainApplication and MainActivity under Robolectric,
 * then writes `app/target/start/screen.png` and `screen.txt` (the texts on screen and the last toast).
 * - first (default): a first start, as a user sees it: MainActivity with the privacy-policy dialog.
 * - agree: the first start's policy dialog is agreed and the real initApp runs, which ends at the
 *   build-data key check ('Invalid Key', then the process ends), as the code does on this machine.
 * - behind: the path the tests use (AppUnderTest): initApp's work after the check, no build data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun tearDown() {
        // agree: the process has ended at the key check, and nothing of the app runs after that
        if (!ShadowProcess.wasKilled(Process.myPid())) AppUnderTest.stop()
    }

    @Test
    fun start() {
        assumeTrue(System.getProperty("test")?.contains("StartApp") == true)
        val link = System.getProperty("start.link")?.takeIf { it.isNotBlank() }
        val out = File("target/start").apply { mkdirs() }
        val mode = System.getProperty("start.mode") ?: "first"
        if (mode == "behind") {
            // The tests' start (the splash's seconds begin once the app configuration has come), then the
            // answers that the screen it ends at asks for (a linked product's page).
            AppUnderTest.start(link)
            AppUnderTest.settle(3000)
        } else {
            AppUnderTest.startServer()
            AppUnderTest.launch(link)
            AppUnderTest.idle(5000)
        }
        // agree: the user taps Agree on the first start's dialog, and the real initApp runs
        if (mode == "agree") AppUnderTest.tap(AppUnderTest.string(R.string.privacy_popup_agree)).also { AppUnderTest.idle(4000) }
        AppUnderTest.screenshot()
        File(out, "screen.txt").writeText(AppUnderTest.texts().joinToString("\n", postfix = "\n") +
            "toast: ${AppUnderTest.lastToast()}\n" +
            (if (mode == "agree") "process killed: ${ShadowProcess.wasKilled(Process.myPid())}\n" else ""))
    }
}
