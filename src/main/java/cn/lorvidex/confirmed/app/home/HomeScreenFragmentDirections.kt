/*
 * Supplies the navigation directions for leaving the home screen, wrapping one argument-free
 * action id as NavDirections.
 */
package cn.lorvidex.confirmed.app.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class HomeScreenFragmentDirections private constructor() {
    companion object {
        fun actionHomeScreenFragmentToMapScreenFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_homeScreenFragment_to_mapScreenFragment)
    }
}
