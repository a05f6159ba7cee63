/*
 * Carries one player command: an action code, the item position and its container, plus an
 * optional cover, url and flags.
 */
package cn.lorvidex.confirmed.services.player

import android.view.ViewGroup
import android.widget.ImageView

data class PlayerAction(
    val action: Int,
    val pos: Int,
    val layoutContainer: ViewGroup,
    val imageView: ImageView? = null,
    val url: String = "",
    val muteImage: Boolean = false,
    val playImage: Boolean = false,
    val requireWifi: Boolean = false
) {
    /**
     * Allowed values for action.
     */
    companion object {
        const val ACTION_PLAY = 1
        const val ACTION_PAUSE = 2
        const val ACTION_STOP = 3
    }
}
