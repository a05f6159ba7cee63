/*
 * Binds the trailing row of the list. Its button sends the localized terms title and the pair's
 * first string to navDelegate.handleTac. The pair's second value becomes the row's top padding.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.view.ViewGroup

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListNavigationTailBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import com.taltarex.lib.utils.ktx.orZero

class MapNavigationTailItemVH(parent: ViewGroup) : BaseVH<MapPageRvAdapter, ItemMapNavigationListNavigationTailBinding, Pair<String, Int>>(
    parent, R.layout.item_map_navigation_list_navigation_tail) {

    override fun onBind(adapter: MapPageRvAdapter, position: Int, data: Pair<String, Int>?) {
        // The listener is replaced on every bind. Null data passes an empty string as the content.
        dataBinding.clickButton.setOnClickListener {
            adapter.navDelegate.handleTac(dataBinding.root.context.getString(R.string.geo_event_terms_title), data?.first.orEmpty())
        }
        // Only the top padding is overwritten, and the current left, right and bottom padding are
        // kept.
        dataBinding.root.setPadding(dataBinding.root.paddingLeft, data?.second.orZero(), dataBinding.root.paddingRight, dataBinding.root.paddingBottom)
    }
}
