/*
 * Checks that BasePdpViewModelHandler.getInstance picks the handler from the view model's hype.
 * With no hype set it gives the regular handler; after each hype is loaded from the server into
 * vm.hype, it gives that release type's handler. The app runs as a plain Application against a
 * server started by startPlainHttp, so no activity is involved.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.app.Application
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.BasePdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.DrawPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.IoPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.RegularPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.RtbPdpViewModelHandler
import cn.lorvidex.confirmed.app.shop.ui.pdp.viewmodelhandler.SurprisePdpViewModelHandler
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.repository.HypeRepository
import kotlinx.coroutines.runBlocking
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
        // Assigned before each test; the test reaches the server through HypeRepository rather
        // than through this field.
        server = AppUnderTest.startPlainHttp()
    }

    @After
    fun stop() = AppUnderTest.stop()

    @Test
    fun eachReleaseTypeIsBoughtThroughItsOwnFlow() {
        // One view model serves every case; each iteration overwrites vm.hype before checking, so
        // a case does not depend on the one before.
        val vm = ProductDetailScreenViewModel()
        assertEquals(RegularPdpViewModelHandler::class, BasePdpViewModelHandler.getInstance(vm)::class)
        val flows = mapOf("H-RTB-1" to RtbPdpViewModelHandler::class, "H-CGS-1" to IoPdpViewModelHandler::class,
            "H-DRAW-1" to DrawPdpViewModelHandler::class, "H-SURPRISE-1" to SurprisePdpViewModelHandler::class)
        for ((id, flow) in flows) {
            // An error from the server is thrown, which fails the test.
            runBlocking { HypeRepository().getHype(id, null, { vm.hype.value = it }, { throw it }) }
            // The hype id is the assertion message, so a failure names the release that chose the
            // wrong handler.
            assertEquals(id, flow, BasePdpViewModelHandler.getInstance(vm)::class)
        }
    }
}
