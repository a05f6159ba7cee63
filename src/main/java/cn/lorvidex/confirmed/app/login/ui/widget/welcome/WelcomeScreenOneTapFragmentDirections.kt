/*
 * Builds argument-free navigation directions for the one-tap welcome screen. Each function wraps
 * one generated action id in an ActionOnlyNavDirections, ready to pass to a NavController. The
 * private constructor makes the companion functions the only way in.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.welcome

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import cn.lorvidex.confirmed.app.R

class WelcomeScreenOneTapFragmentDirections private constructor() {
    companion object {
        fun actionWelcomeScreenOneTapFragmentToLoginScreenFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeScreenOneTapFragment_to_loginScreenFragment)

        fun actionWelcomeScreenOneTapToWechatBindScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_welcomeScreenOneTap_to_wechatBindScreen)
    }
}
