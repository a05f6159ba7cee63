/*
 * Holds fixed lists of navigation destination IDs from generated resources, one for bottom
 * navigation tabs and one for storyline screens.
 */
package cn.lorvidex.confirmed.app.env

import cn.lorvidex.confirmed.app.R

object DestinationEnv {

    val BOTTOM_NAV_SCREENS: List<Int> = listOf(
            R.id.homeScreen,
            R.id.shopScreen,
            R.id.accountScreen,
            R.id.cgsScreen
    )

    /**
     * Storyline destination IDs, kept in a separate list from the bottom navigation tabs.
     */
    val STORYLINE_SCREENS: List<Int> = listOf(
        R.id.storylineHomeScreen,
        R.id.storylineChatScreenFragment,
        R.id.storylineRewardFragment,
        R.id.endorserListScreenFragment
    )
}
