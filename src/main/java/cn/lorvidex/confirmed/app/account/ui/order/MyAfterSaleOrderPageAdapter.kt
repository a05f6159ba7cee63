/*
 * Gives a ViewPager a fixed list of after-sale list fragments, with one page per list entry. Each
 * page's title comes from that fragment's tabState.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.lorvidex.confirmed.app.account.R
import cn.lorvidex.confirmed.services.resource.widget.CoreFragmentStatePagerAdapter

class MyAfterSaleOrderPageAdapter(
    public val context: Context,
    fragmentManager: FragmentManager,
    private val fragments: List<AfterSaleOrderListScreenFragment>
) : CoreFragmentStatePagerAdapter(fragmentManager, 1) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Only EXCHANGE gets the exchange title. RETURN and any other value get the return title.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return when (fragments[position].tabState) {
            "RETURN" -> context.getString(R.string.order_return)
            "EXCHANGE" -> context.getString(R.string.order_exchange)
            else -> context.getString(R.string.order_return)
        }
    }

}
