/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.adapter

import android.content.Context
import android.view.View
import org.succlz123.hohoplayer.support.message.HoHoMessage

/**
 * A view laid over the video (controls, play button, ...). Covers with a higher level lie on
 * top. The player passes its events on to each cover.
 */
abstract class BaseCoverAdapter(val context: Context) {
    val view: View by lazy { onCreateCoverView(context) }

    abstract fun getKey(): String

    open fun getCoverLevel(): Int = levelLow(0)

    abstract fun onCreateCoverView(context: Context): View

    open fun onCoverAttachedToWindow() {}

    open fun onPlayerEvent(message: HoHoMessage) {}

    open fun onErrorEvent(message: HoHoMessage) {}

    fun levelLow(level: Int): Int = LEVEL_LOW + level

    fun levelMedium(level: Int): Int = LEVEL_MEDIUM + level

    companion object {
        const val LEVEL_LOW = 0
        const val LEVEL_MEDIUM = 1 shl 5
    }
}
