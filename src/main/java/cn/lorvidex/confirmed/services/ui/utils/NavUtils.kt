/*
 * Preset NavOptions.Builder objects, each pairing enter, exit, pop-enter and pop-exit animation
 * resources. Every property is a getter that makes a new Builder on each read, so a caller can add
 * settings and build without changing the preset for others.
 */
package cn.lorvidex.confirmed.services.ui.utils

import androidx.navigation.NavOptions

import cn.lorvidex.confirmed.services.ui.R

object NavUtils {
    val FORWARD_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setEnterAnim(R.anim.slide_in_left).setExitAnim(R.anim.slide_out_left).setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_right)

    /**
     * Exit and pop-enter fade instead of sliding, so only the screen being added or removed
     * slides.
     */
    val FORWARD_ONLY_IN_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setEnterAnim(R.anim.slide_in_left).setExitAnim(R.anim.fragment_fade_exit).setPopEnterAnim(R.anim.fragment_fade_enter).setPopExitAnim(R.anim.slide_out_right)

    val BACKWARD_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_right).setPopEnterAnim(R.anim.slide_in_right).setPopExitAnim(R.anim.slide_out_right)

    val FADE_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setEnterAnim(R.anim.fade_enter_500).setExitAnim(R.anim.fade_exit_500).setPopEnterAnim(R.anim.fade_enter_500).setPopExitAnim(R.anim.fade_exit_500)

    /**
     * Sets only enter and pop-exit; exit and pop-enter stay unset.
     */
    val POPUP_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setEnterAnim(R.anim.slide_up).setPopExitAnim(R.anim.slide_down)

    val POPUP_ONLY_DOWN_NAV_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setPopExitAnim(R.anim.slide_down)

    /**
     * Only pop animations are set, so forward navigation gets no animation from this preset.
     */
    val SLIDE_DOWN_OPTIONS_BUILDER: NavOptions.Builder
        get() = NavOptions.Builder().setPopEnterAnim(R.anim.slide_up).setPopExitAnim(R.anim.fragment_fade_exit)
}
