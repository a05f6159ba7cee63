package cn.lorvidex.confirmed.app.shop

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
 * The shop's jobs, from MainActivity behind the key check: a product link shows the product with
 * its price and buy button; an editorial link shows its article's title from the server.
 */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {
    private val activity get() = AppUnderTest.activity as CoreMainActivity
    private val destination get() = activity.getCurrentDestination()?.id

    @Before
    fun setUp() = LocalStorageManager.init(false)

    @After
    fun tearDown() = AppUnderTest.stop()

    /** Waits (the app loads on background threads from the stand-in server) until [text] is shown. */
    private fun shows(text: String) {
        val until = System.currentTimeMillis() + 15_000
        while (!AppUnderTest.hasText(text) && System.currentTimeMillis() < until) {
            Thread.sleep(100)
            AppUnderTest.idle(100)
        }
        assertTrue("\"$text\" not in ${AppUnderTest.texts()}", AppUnderTest.hasText(text))
    }

    @Test
    fun productLinkShowsNamePriceAndBuyNow() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://pdp?id=JQ4110")
        assertEquals(R.id.productDetailScreenFragment, destination)
        shows("Runner 4110")
        shows("899")
        shows("Buy now")
    }

    @Test
    fun editorialLinkShowsItsArticle() {
        AppUnderTest.start(signedIn = true, settleMs = 8000)
        AppUnderTest.openLink("confirmed://editorial?id=story-1")
        assertEquals(R.id.editorialScreenFragment, destination)
        shows("On the river loop")
    }
}
