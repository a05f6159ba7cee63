/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.source

import android.graphics.Color

/**
 * One danmaku (scrolling comment): its text, text size in px, colour and priority (higher first).
 */
data class DanmuDataSource(
    val text: String,
    val textSize: Float,
    val textColor: Int = Color.WHITE,
    val priority: Int = 0
)
