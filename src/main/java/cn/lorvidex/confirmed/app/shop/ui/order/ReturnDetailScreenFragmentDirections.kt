/*
 * Supplies the one navigation action from the return detail screen to the logistics company
 * screen, carrying no arguments.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class ReturnDetailScreenFragmentDirections private constructor() {

    companion object {

        /**
         * Being action-only, this direction passes no argument Bundle.
         */
        fun actionReturnDetailScreenFragmentToLogisticsCompanyScreenFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_returnDetailScreenFragment_to_logisticsCompanyScreenFragment)

    }

}
