/*
 * Binds one navigation row from a location detail: name, address, a distance subtitle and a
 * divider, with a click that hands the detail to the adapter's navigationItemClick callback.
 * Distances under 1000 print as whole metres plus "M"; larger ones print as kilometres to one
 * decimal plus "KM".
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.view.ViewGroup

import androidx.core.view.isVisible

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListNavigationItemBinding
import cn.lorvidex.confirmed.services.geo.MarkerOverlay
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

class MapNavigationItemItemVH(parent: ViewGroup) : BaseVH<MapPageRvAdapter, ItemMapNavigationListNavigationItemBinding, MarkerOverlay.LocationDetail>(
        parent, R.layout.item_map_navigation_list_navigation_item) {

    // Metres below one kilometre, otherwise kilometres
    private fun formatDistance(distance: Float): String {
        // Both formats use the default locale. For example, 850.4 gives "850M", 999.6 rounds to
        // "1000M", 1234.5 gives "1.2KM", and 12345000 gives "12,345.0KM".
        return if (distance < 1000F) {
            "${String.format("%.0f", distance).plus("M")}"
        } else {
            "${String.format("%,.1f", distance / 1000).plus("KM")}"
        }
    }

    override fun onBind(adapter: MapPageRvAdapter, position: Int, data: MarkerOverlay.LocationDetail?) {
        dataBinding.label.text = data?.name
        // The subtitle is hidden unless the distance is positive, but its text is still assigned
        // every time.
        dataBinding.subtitle.isVisible = data?.distance.orZero() > 0F
        dataBinding.subtitle.text = formatDistance(data?.distance.orZero())
        dataBinding.title.text = data?.address
        // Both branches set the divider, so a recycled holder never keeps the previous row's
        // state. Null data shows the divider.
        if (data?.hideLine == true) {
            dataBinding.divider.invisible()
        } else {
            dataBinding.divider.show()
        }
        dataBinding.root.setOnClickListener {
            // The listener captures the data from this bind, and a null item makes the click do
            // nothing.
            data ?: return@setOnClickListener
            adapter.navigationItemClick(data)
        }
    }
}
