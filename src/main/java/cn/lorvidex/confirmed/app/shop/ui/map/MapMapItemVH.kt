/*
 * Binds a map row. It applies the view model's touch setting to the MapContainer root, then hands
 * the map view, the location list (second) and the ALocation (first) to the overlay that the
 * adapter shares. When the row is recycled, that overlay is cleared.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.view.ViewGroup

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListMapBinding
import cn.lorvidex.confirmed.services.geo.ALocation
import cn.lorvidex.confirmed.services.geo.MarkerOverlay
import cn.lorvidex.confirmed.services.resource.widget.MapContainer
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import kotlin.Pair

class MapMapItemVH(parent: ViewGroup) :
    BaseVH<MapPageRvAdapter, ItemMapNavigationListMapBinding, Pair<ALocation, ArrayList<MarkerOverlay.LocationDetail>>>(
        parent,
        R.layout.item_map_navigation_list_map
    ) {

    override fun onBind(
        adapter: MapPageRvAdapter,
        position: Int,
        data: Pair<ALocation, ArrayList<MarkerOverlay.LocationDetail>>?,
    ) {
        val binding =
            dataBinding as ItemMapNavigationListMapBinding

        if (binding.root is MapContainer) {
            (binding.root as MapContainer).isTouchEnabled =
                adapter.vm.mapTouchEnable.value ?: false
        }

        // A null pair skips binding and leaves the overlay's existing state in place.
        data?.apply {
            adapter.markerOverlay.bindMapView(binding.mapView, null, second, first)
        }
    }

    override fun onRecycle(adapter: MapPageRvAdapter) {
        super.onRecycle(adapter)
        val binding =
            dataBinding as ItemMapNavigationListMapBinding
        // The overlay belongs to the adapter, not to this row, so clearing it resets state that is
        // shared through the adapter.
        adapter.markerOverlay.clear()
    }
}
