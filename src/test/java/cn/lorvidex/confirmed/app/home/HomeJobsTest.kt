package cn.lorvidex.confirmed.app.home

import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.entity.address.AddressInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.WaitingRoomCache
import cn.lorvidex.confirmed.services.repository.AddressRepository
import cn.lorvidex.confirmed.services.repository.HypeRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.repository.OmsRepository
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home tab from the app's start behind the key check: the CMS home page's modules, pull to refresh, the pull
 * further into the storyline and the resume of a stored waiting room.
 */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    @After
    fun stop() = AppUnderTest.stop()

    @Test
    fun theHomeTabShowsTheCmsModulesAndRefreshesOnPull() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.waitText("New this week")

        // Every module of the stand-in's home page, scrolled through as a finger would.
        val seen = mutableSetOf<String>()
        val list = AppUnderTest.shown<RecyclerView>(R.id.home_recycler_view)
        repeat(6) { seen += AppUnderTest.texts(); list.scrollBy(0, 700); AppUnderTest.settle(600) }
        val shown = seen.toString()
        // title, product cards, editorial card, product list with a hype item, countdown, image
        for (text in listOf("Fresh from the studio", "Runner 4110", "Archive Low", "On the river loop", "¥ 899.00",
            "Notify me", "Raffle closes", "Stories")) assertTrue("$text in $shown", text in shown)
        assertTrue(shown, seen.any { it.matches(Regex("\\d\\d : \\d\\d : \\d\\d")) })

        list.scrollToPosition(0)
        val refresh = AppUnderTest.shown<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.autoRefresh())
        AppUnderTest.settle()
        // The page came back and the refresh finished (the header closes only then).
        AppUnderTest.until("the refresh to finish") { refresh.state == RefreshState.None }
        assertTrue(AppUnderTest.hasText("New this week"))
    }

    private fun destination() = (AppUnderTest.activity as CoreMainActivity).getCurrentDestination()?.id

    @Test
    fun pullingFurtherDownOpensTheStoryline() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.waitText("New this week")
        // A finger pulls the page down far past the refresh and lets go.
        val refresh = AppUnderTest.shown<SmartRefreshLayout>(R.id.refreshLayout)
        val down = SystemClock.uptimeMillis()
        var y = 100f
        fun touch(action: Int) = refresh.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 100f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        repeat(60) { y += 40; touch(MotionEvent.ACTION_MOVE); AppUnderTest.idle(16) }
        assertTrue(refresh.state.name, refresh.state == RefreshState.ReleaseToTwoLevel)
        touch(MotionEvent.ACTION_UP)
        AppUnderTest.until("the storyline") { destination() == cn.lorvidex.confirmed.app.R.id.storylineHomeScreen }
    }

    /**
     * What the app left when it was closed in the waiting room of an entry for Archive Low: the entry and the stored
     * waiting room; [orderCancelled]: the entry was accepted and its order then cancelled.
     */
    private fun leftInTheWaitingRoom(orderCancelled: Boolean) = runBlocking {
        val hypes = HypeRepository()
        var address: AddressInfo? = null
        AddressRepository().getDefaultOrFirstAddress({ address = it }, { throw it })
        val deliver = PreOrderRequest.Deliver("李伟", "13800138000", "310000", "310100", "310104", "上海市", "上海市", "徐汇区", "漕溪北路 88 号 8 楼")
        hypes.preOrderCreate(PreOrderRequest(PreOrderRequest.HypeRequest("H-RTB-1"),
            listOf(OrderCreateRequest.Product("HP-RTB-1", 1, listOf("INV-RTB-41"))), deliver), { pre ->
            hypes.getHype("H-RTB-1", "RTB", {
                LocalRepository().saveWaitingRoomCache(WaitingRoomCache(pre.id, it, "HQ1001-41", "HQ1001", address!!))
            }, { throw it })
            if (orderCancelled) hypes.preOrderSubmit(PreOrderSubmitRequest(pre.id, "H-RTB-1", listOf("INV-RTB-41")), {
                hypes.preOrderQuery(pre.id, "H-RTB-1", { OmsRepository().orderCancel(it.data.orderId!!, null, {}, { e -> throw e }) }, { e -> throw e })
            }, { throw it })
        }, { throw it })
    }

    @Test
    fun aStoredWaitingRoomIsResumedOnStart() {
        AppUnderTest.start(signedIn = true, settleMs = 8000, stored = { leftInTheWaitingRoom(orderCancelled = false) })
        AppUnderTest.until("the waiting room") { destination() == cn.lorvidex.confirmed.app.R.id.waittingRoomScreenFragment }
    }

    @Test
    fun aStoredWaitingRoomWhoseOrderWasCancelledIsDropped() {
        AppUnderTest.start(signedIn = true, settleMs = 8000, stored = { leftInTheWaitingRoom(orderCancelled = true) })
        AppUnderTest.until("the stored waiting room to be dropped") { LocalRepository().waitingRoomCache == null }
        assertEquals(cn.lorvidex.confirmed.app.R.id.homeScreen, destination())
    }
}
