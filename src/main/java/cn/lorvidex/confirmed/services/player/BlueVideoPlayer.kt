/*
 * Configures the player library with a context first, then registers the Exo-backed media player
 * for playback.
 */
package cn.lorvidex.confirmed.services.player

import android.content.Context

import org.succlz123.hohoplayer.config.PlayerConfig
import org.succlz123.hohoplayer.core.player.ext.exo.ExoMediaPlayer

@Suppress("unused")
object BlueVideoPlayer {
    fun init(context: Context) {
        PlayerConfig.init(context, true, 512 * 1024 * 1024L)
        ExoMediaPlayer.addThis()
    }
}
