package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.DrawPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.IoPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.RegularPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.RtbPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.SurprisePdpViewModelHandler
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.repository.HypeRepository
import com.taltarex.lib.utils.WclUtils
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The rule the product page's purchase rests on: each release type is bought through its own flow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdpRulesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty(HttpModule.API_BASE_URL_PROPERTY, server.baseUrl())
        LocalStorageManager.init(false)
        WclUtils.init(ApplicationProvider.getApplicationContext<Application>())
        val pass = { Interceptor { it.proceed(it.request()) } }
        HttpModule.init(pass, pass, pass, pass, pass, pass, pass, pass)
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty(HttpModule.API_BASE_URL_PROPERTY)
    }

    @Test
    fun eachReleaseTypeIsBoughtThroughItsOwnFlow() {
        val vm = ProductDetailScreenViewModel()
        assertEquals(RegularPdpViewModelHandler::class, BasePdpViewModelHandler.getInstance(vm)::class)
        val flows = mapOf("H-RTB-1" to RtbPdpViewModelHandler::class, "H-CGS-1" to IoPdpViewModelHandler::class,
            "H-DRAW-1" to DrawPdpViewModelHandler::class, "H-SURPRISE-1" to SurprisePdpViewModelHandler::class)
        for ((id, flow) in flows) {
            runBlocking { HypeRepository().getHype(id, null, { vm.hype.value = it }, { throw it }) }
            assertEquals(id, flow, BasePdpViewModelHandler.getInstance(vm)::class)
        }
    }
}
