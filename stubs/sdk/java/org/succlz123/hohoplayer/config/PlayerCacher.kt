/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.config

/**
 * Without a caching proxy the url to play is the url itself.
 */
object PlayerCacher {
    fun getProxyUrl(url: String): String = url
}
