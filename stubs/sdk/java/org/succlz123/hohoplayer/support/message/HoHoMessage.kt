/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.support.message

import android.os.Bundle

/**
 * A player event: what is its code (see VideoView's EVENT_ constants), extra any data with it.
 */
class HoHoMessage(val what: Int, val extra: Bundle? = null)
