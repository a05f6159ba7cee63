/*
 * Exposes a single navigation action from the exchange-detail screen to a logistics-company
 * screen; wrapped in ActionOnlyNavDirections, it carries the action id and no arguments.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class ExchangeDetailScreenFragmentDirections private constructor() {
  companion object {
    fun actionExchangeDetailScreenFragmentToLogisticsCompanyScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exchangeDetailScreenFragment_to_logisticsCompanyScreenFragment)
  }
}
