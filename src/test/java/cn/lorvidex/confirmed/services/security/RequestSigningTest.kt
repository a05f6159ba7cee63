package cn.lorvidex.confirmed.services.security

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.services.api.HttpModule
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The build-data check fails closed on a build that can't decrypt its data, requests are signed in
 * the WCL2 form, and the host setting moves a request to another server keeping path and query.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestSigningTest {

    @After
    fun tearDown() {
        System.clearProperty(HttpModule.API_BASE_URL_PROPERTY)
    }

    @Test
    fun buildDataIsAbsentWhenThisBuildCannotDecryptIt() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        assertNull(AppSecurityKit.getBuildData(context))
        assertNull(AppSecurityKit.getV(context))
    }

    @Test
    fun aSignedRequestCarriesSchemeKeyIdHmacAndTime() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val url = "https://hype.api.shop.example/api/external/preorders/create?x=1".toHttpUrl()
        val body = """{"hypeId":"H1"}""".toRequestBody("application/json".toMediaType())

        val sign = AppSecurityKit.getSign(context, body, "POST", url, url.encodedPath)

        // No build data here, so the key id is empty; the HMAC is still over the whole request.
        assertTrue(sign, Regex("""WCL2 /[0-9a-f]{64}/\d{8}T\d{6}Z""").matches(sign))
    }

    @Test
    fun theHostSettingKeepsPathAndQuery() {
        val url = "https://auth.api.example/ana/v2/users/login/sms?type=1"
        assertEquals(url, HttpModule.overrideHost(url))

        System.setProperty(HttpModule.API_BASE_URL_PROPERTY, "http://127.0.0.1:8123/")
        assertEquals("http://127.0.0.1:8123/ana/v2/users/login/sms?type=1", HttpModule.overrideHost(url))
    }
}
