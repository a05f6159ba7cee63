/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.player.ext.exo

import org.succlz123.hohoplayer.config.PlayerConfig

/**
 * Registers the decoder name; playback itself uses the platform MediaPlayer.
 */
object ExoMediaPlayer {
    const val NAME = "ExoMediaPlayer"

    fun addThis() {
        PlayerConfig.decoders.add(NAME)
    }
}
