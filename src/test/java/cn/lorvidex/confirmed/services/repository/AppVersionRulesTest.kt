package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.AppVersion

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules of the app-update prompt against the installed 3.8.0: only a newer release prompts
 * (suffixes aside), and it is forced by its flag or when the last forced release is newer than
 * the installed one.
 */
@RunWith(RobolectricTestRunner::class)
class AppVersionRulesTest {
    private fun release(version: String, force: Boolean? = null, lastForced: String? = null) =
        AppVersion(version, force, lastForced, null, whatsnewCN = null, whatsnewEN = null)

    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun onlyANewerReleasePromptsAndAnOutdatedInstallIsForced() {
        AppUnderTest.startServer()
        AppUnderTest.initBehindKeyCheck()
        val repo = AppVersionRepository()

        assertFalse(repo.needShow(release("3.8.0")))
        assertFalse(repo.needShow(release("3.7.9-beta")))
        assertFalse(repo.needShow(release(" ")))
        assertTrue(repo.needShow(release("3.8.1-BETA")))
        assertTrue(repo.needShow(release("4")))

        assertFalse(repo.isForceUpgrade(release("3.9.0")))
        assertFalse(repo.isForceUpgrade(release("3.9.0", lastForced = "3.8.0")))
        assertTrue(repo.isForceUpgrade(release("3.9.0", lastForced = "3.8.1")))
        assertTrue(repo.isForceUpgrade(release("3.9.0", force = true)))
    }
}
