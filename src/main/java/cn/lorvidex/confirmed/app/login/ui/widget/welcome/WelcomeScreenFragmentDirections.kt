/*
 * Builds argument-free navigation directions for the welcome screen. Each function wraps one
 * generated action id in an ActionOnlyNavDirections. The private constructor makes the companion
 * functions the only way in.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cn.lorvidex.confirmed.app.R

class WelcomeScreenFragmentDirections private constructor() {
    companion object {
        fun actionWelcomeScreenFragmentToLoginScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeScreenFragment_to_loginScreenFragment)

        fun actionWelcomeScreenToWechatBindScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeScreen_to_wechatBindScreen)
    }
}
