/*
 * Exposes the one navigation action from the shop screen to the filter screen as argument-free
 * NavDirections. The private constructor leaves the companion method as the only entry point.
 */
package cn.lorvidex.confirmed.app.shop.ui.shop

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class ShopScreenFragmentDirections private constructor() {
  companion object {
    fun actionShopScreenToPlpFilterScreenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shopScreen_to_plpFilterScreenFragment)
  }
}
