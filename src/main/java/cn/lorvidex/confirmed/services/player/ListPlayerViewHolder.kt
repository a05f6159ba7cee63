/*
 * Describes what a list cell gives the list player: its container, video URL and backing
 * ViewHolder. The cover, mute, play and Wi-Fi members default to null or false, and the defaults
 * ignore writes. onStartAction bundles them into a play action.
 */
package cn.lorvidex.confirmed.services.player

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

interface ListPlayerViewHolder {
    val playerContainer: ViewGroup
    var videoUrl: String?
    val viewHolder: RecyclerView.ViewHolder
    fun onItemClick(view: View, isPlaying: Boolean) {}
    val coverImage: ImageView?
        get() = null

    var muteImage: Boolean
        get() = false
        set(value) {}

    var playImage: Boolean
        get() = false
        set(value) {}

    var requireWifi: Boolean
        get() = false
        set(value) {}

    fun autoFixHeight(): Boolean = false

    /**
     * A null videoUrl becomes an empty url, and the position is -1 (NO_POSITION) while the holder
     * is detached.
     */
    fun onStartAction(): PlayerAction = PlayerAction(
        PlayerAction.ACTION_PLAY,
        viewHolder.absoluteAdapterPosition,
        playerContainer,
        coverImage,
        videoUrl ?: "",
        muteImage,
        playImage,
        requireWifi
    )

    fun onMute(isMute: Boolean) {}
}
