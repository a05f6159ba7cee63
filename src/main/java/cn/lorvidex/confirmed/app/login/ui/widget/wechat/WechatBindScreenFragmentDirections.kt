/*
 * Holds the navigation action from the bind screen to its verification screen; the private
 * constructor leaves the companion factory as the only entry point.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.wechat

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cn.lorvidex.confirmed.app.R

class WechatBindScreenFragmentDirections private constructor() {
  companion object {
    fun actionWechatBindScreenToWechatBindVerifyScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_wechatBindScreen_to_wechatBindVerifyScreen)
  }
}
