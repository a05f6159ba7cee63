/*
 * Supplies a view pager with two pages. Each page is a fresh OnSalePageScreenFragment that differs
 * from the other only by its "TYPE" argument. Tab titles are chosen by position.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.plp.onsale.OnSalePageScreenFragment
import cn.lorvidex.confirmed.services.resource.widget.CoreFragmentStatePagerAdapter

class ShopPagerAdapter(val context: Context, fragmentManager: FragmentManager) :
    CoreFragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Fixed at two pages, so positions 0 and 1 are the only ones that getItem and getPageTitle
     * receive from the pager.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        return OnSalePageScreenFragment().also {
            // The page index becomes the "TYPE" argument, so position 0 and position 1 build the
            // same fragment class with different arguments.
            it.arguments = bundleOf("TYPE" to position)
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Position 1 gets the homepage_soon title, and every other position falls back to plp_now.
        return when (position) {
            1 -> context.getString(R.string.homepage_soon)
            0 -> context.getString(R.string.plp_now)
            else -> context.getString(R.string.plp_now)
        }
    }
}
