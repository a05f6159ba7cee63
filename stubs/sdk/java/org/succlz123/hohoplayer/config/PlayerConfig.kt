/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.config

import android.content.Context

object PlayerConfig {
    var appContext: Context? = null
        private set
    var useCache: Boolean = false
        private set
    var cacheSize: Long = 0L
        private set
    internal val decoders = LinkedHashSet<String>()

    fun init(context: Context, useCache: Boolean, cacheSize: Long) {
        appContext = context.applicationContext
        this.useCache = useCache
        this.cacheSize = cacheSize
    }
}
