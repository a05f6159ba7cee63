/*
 * Supplies the argument-free navigation action from the settings screen to the language switch
 * screen. The private constructor leaves the companion function as the only way in.
 */
package cn.lorvidex.confirmed.app.account.ui.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class SettingScreenFragmentDirections private constructor() {
  companion object {
    fun actionSettingScreenFragmentToLanguageSwitchScreenFragment(): NavDirections =
        ActionOnlyNavDirections(
        R.id.action_settingScreenFragment_to_languageSwitchScreenFragment)
  }
}
