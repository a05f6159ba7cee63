/*
 * Supplies the four order-list tabs of a ViewPager2, each an OrderListScreenFragment built for the
 * order state mapped from its position. The companion maps positions to state strings and back, so
 * the screen can open on the tab named by a state.
 */
package cn.lorvidex.confirmed.app.account.ui.order

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MyOrderPageAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    companion object {
        const val POSITION_ALL = 0
        const val POSITION_UNPAID = 1
        const val POSITION_UNSHIPPED = 2
        const val POSITION_SHIPPED = 3
        /**
         * Position 0 and any out-of-range position map to an empty string, which is the state the
         * all-orders tab receives.
         */
        fun getStateFromPosition(position: Int): String {
            return when (position) {
                POSITION_UNPAID -> "TO_BE_PAY"
                POSITION_UNSHIPPED -> "TO_BE_DELIVERED"
                POSITION_SHIPPED -> "TO_BE_RECEIVED"
                else -> ""
            }
        }

        /**
         * Null or unknown states, the empty string included, fall back to position 0, so position
         * 0 round-trips through "" back to 0; for example, "TO_BE_DELIVERED" gives 2.
         */
        fun getPositionFromState(state: String?): Int {
            return when (state) {
                "TO_BE_PAY" -> POSITION_UNPAID
                "TO_BE_DELIVERED" -> POSITION_UNSHIPPED
                "TO_BE_RECEIVED" -> POSITION_SHIPPED
                else -> POSITION_ALL
            }
        }
    }

    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        return OrderListScreenFragment.newInstance(getStateFromPosition(position))
    }
}
