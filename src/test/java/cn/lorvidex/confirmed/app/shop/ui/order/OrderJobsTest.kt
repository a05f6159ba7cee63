package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.app.R
import cn.lorvidex.confirmed.app.testing.AppUnderTest
import cn.lorvidex.confirmed.services.resource.base.CoreMainActivity

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The order-detail job, from MainActivity behind the key check: a signed-in user opens an order
 * link and sees the order's status and its products.
 */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val activity get() = AppUnderTest.activity as CoreMainActivity

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    @Test
    fun anOrderLinkShowsTheOrderAndItsProducts() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://order?id=PO90001&order_ispayed=true")
        // The stand-in server answers on its own threads.
        repeat(100) { if (!AppUnderTest.hasText("Runner 4110")) { AppUnderTest.idle(100); Thread.sleep(50) } }
        assertEquals(R.id.orderDetailScreenFragment, activity.getCurrentDestination()?.id)
        assertTrue(AppUnderTest.hasText("To be rated"))
        assertTrue(AppUnderTest.hasText("Runner 4110"))
        assertTrue(AppUnderTest.hasText("Size 42"))
    }
}
