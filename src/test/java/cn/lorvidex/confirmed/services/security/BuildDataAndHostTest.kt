package cn.lorvidex.confirmed.services.security

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.services.api.HttpModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The build-data check fails closed on a build that can't decrypt its data, and the host setting
 * moves a request to another server keeping path and query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BuildDataAndHostTest {

    @After
    fun tearDown() {
        System.clearProperty(HttpModule.API_BASE_URL_PROPERTY)
    }

    @Test
    fun buildDataIsAbsentWhenThisBuildCannotDecryptIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertNull(AppSecurityKit.getBuildData(context))
    }

    @Test
    fun theHostSettingKeepsPathAndQuery() {
        val url = "https://auth.api.example/ana/v2/users/login/sms?type=1"
        assertEquals(url, HttpModule.overrideHost(url))

        System.setProperty(HttpModule.API_BASE_URL_PROPERTY, "http://127.0.0.1:8123/")
        assertEquals("http://127.0.0.1:8123/ana/v2/users/login/sms?type=1", HttpModule.overrideHost(url))
    }
}
