/*
 * Builds NavDirections for the navigation actions that leave the account screen, with one factory
 * per action in the companion object. The member-level, favorite-product, favorite-editorial and
 * setting actions carry only an action id, through ActionOnlyNavDirections. The order and
 * after-sale order actions wrap a state string in their own data classes, which put it in the
 * arguments Bundle under the key "state". The private constructor keeps the outer class from being
 * instantiated.
 */
package cn.lorvidex.confirmed.app.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AccountScreenFragmentDirections private constructor() {
  data class ActionAccountScreenFragmentToMyOrderScreenFragment(
    val state: String
  ) : NavDirections {
    override val actionId: Int =
        cn.lorvidex.confirmed.app.R.id.action_accountScreenFragment_to_myOrderScreenFragment

    /**
     * A new Bundle is built on each read, so changes to a returned Bundle do not carry over. The
     * receiving destination must read the same "state" key.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("state", this.state)
        return result
      }
  }

  /**
   * Same shape as the order action, differing only in the action id it targets.
   */
  data class ActionAccountScreenFragmentToMyAfterSaleOrderScreenFragment(
    val state: String
  ) : NavDirections {
    override val actionId: Int =
        cn.lorvidex.confirmed.app.R.id.action_accountScreenFragment_to_myAfterSaleOrderScreenFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("state", this.state)
        return result
      }
  }

  companion object {
    public fun actionAccountScreenFragmentToMemberLevelScreenFragment(): NavDirections =
        ActionOnlyNavDirections(cn.lorvidex.confirmed.app.R.id.action_accountScreenFragment_to_memberLevelScreenFragment)

    public fun actionAccountScreenFragmentToFavoriteProductScreenFragment(): NavDirections =
        ActionOnlyNavDirections(cn.lorvidex.confirmed.app.R.id.action_accountScreenFragment_to_favoriteProductScreenFragment)

    public fun actionAccountScreenFragmentToMyOrderScreenFragment(state: String):
        NavDirections = ActionAccountScreenFragmentToMyOrderScreenFragment(state)

    public fun actionAccountScreenFragmentToMyAfterSaleOrderScreenFragment(state: String):
        NavDirections = ActionAccountScreenFragmentToMyAfterSaleOrderScreenFragment(state)

    public fun actionAccountScreenFragmentToFavoriteEditorialScreenFragment(): NavDirections =
        ActionOnlyNavDirections(cn.lorvidex.confirmed.app.R.id.action_accountScreenFragment_to_favoriteEditorialScreenFragment)

    public fun actionAccountScreenFragmentToSettingScreenFragment(): NavDirections =
        ActionOnlyNavDirections(cn.lorvidex.confirmed.app.R.id.action_accountScreenFragment_to_settingScreenFragment)
  }
}
