/*
 * Registers five row holders under integer type keys and holds the callbacks those holders call:
 * navDelegate, navigationItemClick and goToMap. A marker overlay is built once, when the adapter
 * is constructed.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import cn.lorvidex.confirmed.services.geo.MarkerOverlay
import cn.lorvidex.confirmed.services.resource.base.MainNavDelegate
import cn.lorvidex.confirmed.services.ui.utils.BaseRvAdapter
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import kotlin.reflect.KFunction

class MapPageRvAdapter(
    mainActivity: Activity,
    val fragment: MapScreenFragment,
    var vm: MapScreenViewModel, lifecycleOwner: LifecycleOwner,
    val navDelegate: MainNavDelegate,
    val navigationItemClick: (MarkerOverlay.LocationDetail) -> Unit,
    val goToMap: (Int) -> Unit
) : BaseRvAdapter() {


    /**
     * Each entry pairs a type constant with a holder constructor reference that takes the parent
     * ViewGroup.
     */
    override fun collectViewHolder(map: HashMap<Int, KFunction<BaseVH<*, *, *>>>) {
        map[TYPE_PROD] = ::MapProdItemVH
        map[TYPE_MAP] = ::MapMapItemVH
        map[TYPE_NAVIGATION_HEADER] = ::MapNavigationHeaderItemVH
        map[TYPE_NAVIGATION_ITEM] = ::MapNavigationItemItemVH
        map[TYPE_NAVIGATION_TAIL] = ::MapNavigationTailItemVH
    }

    /**
     * Built with the activity, fragment and lifecycle owner passed to the constructor. It is a
     * var, so it can be replaced later.
     */
    var markerOverlay: MarkerOverlay = MarkerOverlay(mainActivity, fragment, lifecycleOwner)

    /**
     * These values are HashMap keys in collectViewHolder, so two equal values would make the later
     * registration overwrite the earlier one.
     */
    companion object {
        const val TYPE_PROD = 1
        const val TYPE_MAP = 2
        const val TYPE_NAVIGATION_HEADER = 3
        const val TYPE_NAVIGATION_ITEM = 4
        const val TYPE_NAVIGATION_TAIL = 5

    }

}
