/*
 * Defines the navigation action from the pieces-winning screen to the detail screen, which carries
 * one boolean flag. The companion factory creates it and returns it as NavDirections.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticket

import android.os.Bundle
import androidx.navigation.NavDirections
import cn.lorvidex.confirmed.app.R

class GoldenTicketPiecesWinningScreenFragmentDirections private constructor() {
    data class ActionGtPiecesWinningToGtDetailScreen(
        val scrollToGtDetail: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() =
            R.id.action_gtPiecesWinning_to_gtDetailScreen

        override val arguments: Bundle get() =
            Bundle().apply {
                // The key must match the argument name the destination reads. A new Bundle is
                // built each time arguments is read.
                putBoolean("scrollToGtDetail",
                    scrollToGtDetail)
            }
    }

    companion object {
        fun actionGtPiecesWinningToGtDetailScreen(
            scrollToGtDetail: Boolean = false,
        ): NavDirections = ActionGtPiecesWinningToGtDetailScreen(scrollToGtDetail)
    }
}
