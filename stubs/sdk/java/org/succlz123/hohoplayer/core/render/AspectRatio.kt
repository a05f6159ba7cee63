/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.core.render

enum class AspectRatio {
    AspectRatio_FIT_PARENT,
    AspectRatio_FILL_PARENT,
    AspectRatio_AUTO_FILL_HEIGHT_OR_WIDTH
}
