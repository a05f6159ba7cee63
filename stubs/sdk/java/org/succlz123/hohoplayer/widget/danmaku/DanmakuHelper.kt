/* Stand-in for the HoHoPlayer video library, which no registry serves: the danmaku helper the app
 * calls, driving the DanmakuSurfaceView stand-in. */
package org.succlz123.hohoplayer.widget.danmaku

import android.view.View
import master.flame.danmaku.ui.widget.DanmakuSurfaceView
import org.succlz123.hohoplayer.core.source.DanmuDataSource

/**
 * Feeds comments to a danmaku view and pauses, shows or hides it. Calls before init do nothing.
 */
class DanmakuHelper {
    private var view: DanmakuSurfaceView? = null

    fun init(view: DanmakuSurfaceView) {
        this.view = view
    }

    fun addDanmaku(data: DanmuDataSource, isLive: Boolean) {
        view?.addItem(data.text, data.textSize, data.textColor, isLive)
    }

    fun clearDanmakusOnScreen() {
        view?.clearItems()
    }

    fun removeAllLiveDanmakus() {
        view?.removeLiveItems()
    }

    fun pause() {
        view?.setPaused(true)
    }

    fun resume() {
        view?.setPaused(false)
    }

    fun show() {
        view?.visibility = View.VISIBLE
    }

    fun hide() {
        view?.visibility = View.INVISIBLE
    }

    val isShown: Boolean
        get() = view?.visibility == View.VISIBLE

    fun release() {
        view?.clearItems()
        view = null
    }
}
