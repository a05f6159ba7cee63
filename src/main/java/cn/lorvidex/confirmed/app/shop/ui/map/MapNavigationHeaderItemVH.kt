/*
 * Header row that writes a pair of strings into two text views: the first element goes to the view
 * named first, the second to the view named second.
 */
package cn.lorvidex.confirmed.app.shop.ui.map

import android.view.ViewGroup

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemMapNavigationListNavigationHeaderBinding
import cn.lorvidex.confirmed.services.ui.utils.BaseVH

import kotlin.Pair

class MapNavigationHeaderItemVH(parent: ViewGroup) :
    BaseVH<MapPageRvAdapter, ItemMapNavigationListNavigationHeaderBinding, Pair<String, String>>(parent, R.layout.item_map_navigation_list_navigation_header) {

    override fun onBind(adapter: MapPageRvAdapter, position: Int, data: Pair<String, String>?) {
        val binding =
            dataBinding as ItemMapNavigationListNavigationHeaderBinding

        // A null pair sets both texts to null, which blanks a reused row instead of leaving old
        // text behind.
        binding.first.text = data?.first
        binding.second.text = data?.second
    }
}
