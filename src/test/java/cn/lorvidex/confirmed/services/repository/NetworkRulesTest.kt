package cn.lorvidex.confirmed.services.repository

import android.app.Application
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.http.HttpInterceptor
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.api.ApiUtil
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.api.exception.ApiCancellationException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.ApiErrorData
import cn.lorvidex.confirmed.services.entity.cart.AddToCartRequest
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.taltarex.lib.utils.WclUtils
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/**
 * The rules every repository call rests on, against the backend stand-in: an expired session is
 * refreshed once and the call retried, a 404 reaches the caller as "not found", an ECP error body
 * reaches it in the app's one error form, signed and bot-checked calls carry their headers, and a
 * 599 puts the app into maintenance instead of answering.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NetworkRulesTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        // The Android keystore behind encrypted preferences is not there under Robolectric.
        LocalStorageManager.init(false)
        WclUtils.init(ApplicationProvider.getApplicationContext<Application>())
        server = StubServer.start(0)
        System.setProperty(HttpModule.API_BASE_URL_PROPERTY, server.baseUrl())
        // The network stack as MainApplication.initApp builds it after the build-data check.
        HttpModule.init({
            HttpInterceptor.provideUserAgentInterceptor()
        }, {
            HttpInterceptor.provideEnhancementInterceptor()
        }, {
            HttpInterceptor.provideAuthKeyInterceptor()
        }, {
            HttpInterceptor.provideTrackApiErrorInterceptor()
        }, {
            HttpInterceptor.provideGzipInterceptor()
        }, {
            HttpInterceptor.provideApiKeyInterceptor()
        }, {
            HttpInterceptor.provideErrorConverterInterceptor()
        }, {
            HttpInterceptor.provideTingYunInterceptor()
        })
    }

    @After
    fun tearDown() {
        // The stores outlive a test in the same sandbox; leave no session behind.
        AccountSpManager.instance.clear()
        System.clearProperty(HttpModule.API_BASE_URL_PROPERTY)
        server.stop()
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        val phone = "13800138000"
        val login = LoginRepository()
        login.sendSmsCode(phone, false)
        var errors = mutableListOf<Exception>()
        login.login(phone, server.lastSmsCode(phone), {}, { errors.add(it) })
        assertTrue(errors.toString(), errors.isEmpty())
        val refreshToken = AccountSpManager.instance.refreshToken

        // The stored access token has run out (its exp has passed); the server no longer knows it.
        val expired = AccountSpManager.instance.accessToken!!.split(".").let { (head, _, sig) ->
            val claims = """{"user_id":"U1","exp":${System.currentTimeMillis() / 1000 - 60}}"""
            head + "." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + "." + sig
        }
        AccountSpManager.instance.accessToken = expired

        var info: MyInfo? = null
        errors = mutableListOf()
        AccountRepository().getMyInfo({ info = it }, { errors.add(it) })

        assertTrue(errors.toString(), errors.isEmpty())
        assertNotNull(info)
        assertNotEquals(expired, AccountSpManager.instance.accessToken)
        assertNotEquals(refreshToken, AccountSpManager.instance.refreshToken)
    }

    @Test
    fun aMissingPageReachesTheCallerAsNotFound() = runBlocking {
        var error: Exception? = null
        CmsRepository().getEditorial("no-such-page", onError = { error = it })
        assertTrue(error.toString(), ApiUtil.isNotFoundException(error!!))
    }

    @Test
    fun anEcpErrorBodyReachesTheCallerAsApiErrorData() = runBlocking {
        val ecpError = """{"code":"4001","message":"sold out","type":"E","data":[{"skuId":"S1"}]}"""
        answering(400, ecpError) {
            var error: Exception? = null
            CartRepository().addToCart(AddToCartRequest(1, "S1", "A1"), {}, { error = it })

            val body = (error as ResponseException).response.errorBody()!!.string()
            val apiError = Gson().fromJson(body, ApiErrorData::class.java).error!!
            assertEquals(4001, apiError.code)
            assertEquals("sold out", apiError.message)
            assertTrue(apiError.data, apiError.data!!.contains("S1"))
        }
    }

    @Test
    fun signedAndBotCheckedCallsCarryTheirHeaders() = runBlocking {
        val headers = mutableListOf<com.sun.net.httpserver.Headers>()
        answering(200, """{"data":null}""", headers) {
            // A sign-up to an invite group: an Akamai- and signature-enhanced hype call.
            HypeRepository().addHypeUserGroup("H1", {}, {})
            // An SMS code: an auth-host call.
            LoginRepository().sendSmsCode("13800138000", false)
        }
        val (hype, auth) = headers
        // WCL2 <key id>/<HMAC>/<time>: without build data there is no key, so no key id or HMAC.
        assertTrue(hype.getFirst("x-signature"), Regex("""WCL2 /[0-9a-f]*/\d{8}T\d{6}Z""").matches(hype.getFirst("x-signature")))
        assertEquals(AppSpManager.instance.deviceId, hype.getFirst("x-device-id"))
        assertNotNull(hype.getFirst("X-acf-sensor-data"))
        assertEquals(AppSpManager.instance.languageEx, hype.getFirst("x-language"))
        assertNotNull(auth.getFirst("api-key"))
        assertNotNull(auth.getFirst("source"))
        assertEquals(null, auth.getFirst("x-signature"))
    }

    @Test
    fun a599AnswerPutsTheAppIntoMaintenance() = runBlocking {
        val body = """{"titleZh":"维护中","titleEn":"Down for maintenance","detailZh":"稍后再来","detailEn":"Back soon"}"""
        answering(599, body) {
            var error: Exception? = null
            AccountRepository().getUserQuota({}, { error = it })

            assertTrue(error.toString(), error is ApiCancellationException)
            val app = ApplicationProvider.getApplicationContext<BaseApplication>()
            val expected = if (AppSpManager.instance.isChinese) "维护中" to "稍后再来" else "Down for maintenance" to "Back soon"
            assertEquals(expected, app.getMaintenance())
        }
    }

    /**
     * Runs block with every API host pointed at a server that gives this one answer (and keeps the
     * headers of each request in received).
     */
    private suspend fun answering(
        status: Int,
        body: String,
        received: MutableList<com.sun.net.httpserver.Headers> = mutableListOf(),
        block: suspend () -> Unit
    ) {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex ->
                synchronized(received) { received.add(ex.requestHeaders) }
                val bytes = body.toByteArray()
                ex.sendResponseHeaders(status, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            System.setProperty(HttpModule.API_BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
            block()
        } finally {
            server.stop(0)
        }
    }
}
