/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.player.listener

import org.succlz123.hohoplayer.support.message.HoHoMessage

interface OnPlayerEventListener {
    fun onPlayerEvent(message: HoHoMessage)
}
