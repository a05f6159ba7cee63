package cn.lorvidex.confirmed.app

import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater

import cn.lorvidex.confirmed.app.navigator.KeepStateNavigator

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The graph MainNavHostFragment routes through: each sub-graph starts at the screen the code pops
 * back to, confirmed:// links reach their screens with their ids as the screens read them, and the
 * links the host handles itself (collection, storyline) are not in the graph.
 */
@RunWith(RobolectricTestRunner::class)
class NavGraphTest {
    /**
     * Lazy, so the activity and controller are built on first use. The container id is never
     * navigated to here; the graph is only inflated.
     */
    private val graph: NavGraph by lazy {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val controller = NavHostController(activity)
        // The inflater looks up a navigator by each destination element's name, so the custom
        // navigator must be in the provider before inflate runs.
        controller.navigatorProvider.addNavigator(KeepStateNavigator(activity, activity.supportFragmentManager, android.R.id.content))
        NavInflater(activity, controller.navigatorProvider).inflate(R.navigation.nav_graph_main)
    }

    /**
     * matchDeepLink returns null when no destination's deep link fits. Tests use !! where a match
     * is expected and assertNull where none is.
     */
    private fun link(url: String) = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse(url)).build())

    @Test
    fun subGraphsStartWhereTheCodePopsBackTo() {
        assertEquals(R.id.nav_graph, graph.id)
        assertEquals(R.id.splashScreenFragment, graph.startDestinationId)
        // Each entry maps a sub-graph id to the start destination that sub-graph must declare.
        mapOf(
            R.id.navGraphHome to R.id.homeScreen, R.id.navGraphShop to R.id.shopScreen,
            R.id.navGraphCgs to R.id.cgsScreen, R.id.navGraphAccount to R.id.accountScreen,
            R.id.navGraphAuth to R.id.welcomeScreenOneTap, R.id.navGraphStoryline to R.id.storylineHomeScreen,
            R.id.subNavGraphPdp to R.id.productDetailScreenFragment, R.id.navGraphMaintenance to R.id.maintenanceScreen
        ).forEach { (sub, start) -> assertEquals(start, (graph.findNode(sub) as NavGraph).startDestinationId) }
    }

    @Test
    fun authGraphTakesItsTargetsOrNone() {
        val auth = graph.findNode(R.id.navGraphAuth)!!
        // addInDefaultArgs merges the graph's declared defaults with this bundle, and the bundle's
        // values win. back_destination_id is stored as null, so getInt finds no Int and returns
        // the fallback -1.
        val args = auth.addInDefaultArgs(Bundle().apply {
            putBoolean("from_splash", true); putSerializable("back_destination_id", null); putInt("destination_id", R.id.navGraphCgs)
        })!!
        assertTrue(args.getBoolean("from_splash"))
        assertEquals(-1, args.getInt("back_destination_id", -1))
        assertEquals(R.id.navGraphCgs, args.getInt("destination_id", -1))
        // With no bundle only the defaults remain: from_splash reads false. The !! asserts that
        // the graph declares defaults at all.
        assertFalse(auth.addInDefaultArgs(null)!!.getBoolean("from_splash"))
    }

    @Test
    fun confirmedLinksReachTheirScreens() {
        assertEquals(R.id.homeScreen, link("confirmed://home")!!.destination.id)
        // The link's id query value arrives under the argument name product_id, not id.
        link("confirmed://pdp?id=P-100")!!.let {
            assertEquals(R.id.productDetailScreenFragment, it.destination.id)
            assertEquals("P-100", it.matchingArgs!!.getString("product_id"))
        }
        link("confirmed://plp?id=C-1&title=Runners&type=Collection")!!.matchingArgs!!.let {
            assertEquals("C-1", it.getString("id")); assertEquals("Collection", it.getString("type"))
        }
        // The same plp link without any query still reaches the series screen.
        assertEquals(R.id.plpSeriesScreenFragment, link("confirmed://plp")!!.destination.id)
        assertEquals("E-7", link("confirmed://editorial?id=E-7")!!.matchingArgs!!.getString("editorial_id"))
        // The string "true" from the query is parsed into a boolean argument.
        link("confirmed://order?id=O-9&order_ispayed=true")!!.let {
            assertEquals(R.id.orderDetailScreenFragment, it.destination.id)
            assertEquals("O-9", it.matchingArgs!!.getString("order_id"))
            assertTrue(it.matchingArgs!!.getBoolean("order_ispayed"))
        }
        assertEquals(R.id.cgsScreen, link("confirmed://cgs?locateInGt=true&scrollToGtDetailPage=false")!!.destination.id)
        assertEquals(R.id.goldenTicketPiecesDetailScreenFragment, link("confirmed://gtf")!!.destination.id)
        assertEquals("about", link("confirmed://page?id=about")!!.matchingArgs!!.getString("id"))
        assertEquals("tc", link("confirmed://content?id=tc")!!.matchingArgs!!.getString("id"))
        // No destination declares the collection or storyline links, so matching yields null.
        assertNull(link("confirmed://collection?id=C-1&title=x"))
        assertNull(link("confirmed://storyline?eventId=1&endorserId=2"))
    }
}
