/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.source

/**
 * What to play: data is the video url.
 */
open class DataSource(var data: String? = null)
