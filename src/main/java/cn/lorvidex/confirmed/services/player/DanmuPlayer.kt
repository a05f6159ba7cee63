/*
 * Wraps a danmaku helper and ties it to a lifecycle owner, so pause, resume and destroy events
 * drive the overlay without manual calls. start binds the owner, attaches the helper to the
 * surface view, stores the generator callback and runs it once. Each later resume runs that
 * callback again. isActive is true only between a resume and the next pause or destroy.
 * isLiveDanmuRunning is set when live danmaku is added and cleared on pause or destroy.
 */
package cn.lorvidex.confirmed.services.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import master.flame.danmaku.ui.widget.DanmakuSurfaceView

import org.succlz123.hohoplayer.core.source.DanmuDataSource
import org.succlz123.hohoplayer.widget.danmaku.DanmakuHelper

class DanmuPlayer : LifecycleObserver {
    var isActive: Boolean = false
    var isLiveDanmuRunning: Boolean = false
    var generateDanmakus: () -> Unit = {}
    private var mLifecycleOwner: LifecycleOwner? = null
    private val mDanmakuHelper = DanmakuHelper()

    /**
     * 绑定生命周期观察者
     */
    private fun bindLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        // Removes this observer from any earlier owner before binding the new one, so events from
        // only one lifecycle reach this object.
        if (mLifecycleOwner != null) mLifecycleOwner!!.lifecycle.removeObserver(this@DanmuPlayer)
        mLifecycleOwner = lifecycleOwner
        mLifecycleOwner!!.lifecycle.addObserver(this@DanmuPlayer)
    }

    fun addDanmaku(danmuDataSource: DanmuDataSource, islive: Boolean) {
        if (islive) isLiveDanmuRunning = true
        mDanmakuHelper.addDanmaku(danmuDataSource, islive)
    }

    fun clearDanmakusOnScreen() {
        mDanmakuHelper.clearDanmakusOnScreen()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        isActive = false
        isLiveDanmuRunning = false
        mDanmakuHelper.release()
        // Unregisters after releasing the helper, so the owner sends no further events to a
        // released overlay.
        mLifecycleOwner?.lifecycle?.removeObserver(this@DanmuPlayer)
    }

    fun hide() {
        mDanmakuHelper.hide()
    }

    val isShown: Boolean
        get() {
            return mDanmakuHelper.isShown
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        isActive = false
        isLiveDanmuRunning = false
        mDanmakuHelper.pause()
    }

    fun removeAllLiveDanmakus() {
        mDanmakuHelper.removeAllLiveDanmakus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        isActive = true
        mDanmakuHelper.resume()
        generateDanmakus.invoke()
    }

    fun show() {
        mDanmakuHelper.show()
    }

    fun start(
        lifecycleOwner: LifecycleOwner,
        mDanmakuSurfaceView: DanmakuSurfaceView,
        generateDanmakus: () -> Unit = {},
    ) {
        bindLifecycleOwner(lifecycleOwner)
        mDanmakuSurfaceView.let {
            mDanmakuHelper.init(it)
        }
        this.generateDanmakus = generateDanmakus
        generateDanmakus.invoke()
    }
}
