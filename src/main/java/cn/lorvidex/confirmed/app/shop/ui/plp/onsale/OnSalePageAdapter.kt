/*
 * Builds one PlpScreenFragment per shop item for a pager, passes it the item's path and name as
 * arguments, and shows the name as the page title.
 */
package cn.lorvidex.confirmed.app.shop.ui.plp.onsale

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.lorvidex.confirmed.app.shop.ui.plp.PlpScreenFragment
import cn.lorvidex.confirmed.services.entity.configuration.ShopConfiguration.ShopItem
import cn.lorvidex.confirmed.services.resource.widget.CoreFragmentStatePagerAdapter

class OnSalePageAdapter(fragmentManager: FragmentManager, private var shops: List<ShopItem>) :
    CoreFragmentStatePagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int = shops.size

    override fun getItem(position: Int): Fragment {
        return PlpScreenFragment().apply {
            arguments = bundleOf("path" to shops[position].path, "name" to shops[position].name)
        }
    }

    override fun getPageTitle(position: Int): CharSequence = shops[position].name

    fun update(shops: List<ShopItem>) {
        this.shops = shops
        // Tells the pager that the list has been replaced, so it reads the new count, titles and
        // items again.
        notifyDataSetChanged()
    }
}
