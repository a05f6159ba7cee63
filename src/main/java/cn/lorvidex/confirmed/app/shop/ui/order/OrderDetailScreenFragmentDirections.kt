/*
 * Supplies a navigation action toward the order detail screen; the constructor is private, so only
 * the companion factory is reachable.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class OrderDetailScreenFragmentDirections private constructor() {

    companion object {

        fun actionToOrderDetailScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_orderDetailScreenFragment)
    }
}
