/* Stand-in for the HoHoPlayer video library, which no registry serves: the members the app calls,
 * playing through the platform MediaPlayer. */
package org.succlz123.hohoplayer.widget.videoview

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import org.succlz123.hohoplayer.config.PlayerConfig
import org.succlz123.hohoplayer.core.adapter.bridge.Bridge
import org.succlz123.hohoplayer.core.player.listener.OnPlayerEventListener
import org.succlz123.hohoplayer.core.render.AspectRatio
import org.succlz123.hohoplayer.core.source.DataSource
import org.succlz123.hohoplayer.support.message.HoHoMessage

/**
 * A video surface with covers on top. It plays dataSource from a given position and reports its
 * state and events to the listener and to every cover of the bridge.
 */
class VideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    companion object {
        const val STATE_END = -2
        const val STATE_ERROR = -1
        const val STATE_IDLE = 0
        const val STATE_INITIALIZED = 1
        const val STATE_PREPARED = 2
        const val STATE_STARTED = 3
        const val STATE_PAUSED = 4
        const val STATE_STOPPED = 5

        const val EVENT_START = -99004
        const val EVENT_PAUSE = -99005
        const val EVENT_RESUME = -99006
        const val EVENT_STOP = -99007
        const val EVENT_RELEASE = -99009
        const val EVENT_RENDER_START = -99015
        const val EVENT_COMPLETE = -99016
        const val EVENT_ERROR = -88011
    }

    private val surfaceView = SurfaceView(context).also {
        it.holder.addCallback(this)
        addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
    private var player: MediaPlayer? = null
    private var bridge: Bridge? = null
    private var listener: OnPlayerEventListener? = null
    private var decoder: String? = null
    private var useTimerProxy = true
    private var aspectRatio = AspectRatio.AspectRatio_FIT_PARENT
    private var startPosition = 0

    var dataSource: DataSource? = null
    var state: Int = STATE_IDLE
        private set

    val duration: Int
        get() = if (state >= STATE_PREPARED) player?.duration ?: 0 else 0

    val currentPosition: Int
        get() = if (state >= STATE_PREPARED) player?.currentPosition ?: 0 else 0

    /** Chooses a registered decoder; false when the name was never registered. */
    fun switchDecoder(name: String): Boolean {
        if (name !in PlayerConfig.decoders) return false
        decoder = name
        return true
    }

    fun setUseTimerProxy(use: Boolean) {
        useTimerProxy = use
    }

    /**
     * The ratio is only stored and a layout requested; nothing here reads it, so the video is
     * always stretched over the whole surface view, whereas the library resizes its render view to
     * keep the chosen ratio.
     */
    fun setAspectRatio(ratio: AspectRatio) {
        aspectRatio = ratio
        requestLayout()
    }

    fun setOnPlayerEventListener(listener: OnPlayerEventListener?) {
        this.listener = listener
    }

    fun setBridge(bridge: Bridge) {
        this.bridge = bridge
        bridge.onChanged = { attachCovers() }
        attachCovers()
    }

    private fun attachCovers() {
        for (cover in bridge?.all().orEmpty()) {
            if (cover.view.parent == null) {
                addView(cover.view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                cover.onCoverAttachedToWindow()
            }
        }
    }

    /** Plays dataSource from [position] ms; nothing happens without a url. */
    fun start(position: Int) {
        val url = dataSource?.data ?: return
        releasePlayer()
        startPosition = position
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setDataSource(context, Uri.parse(url))
            state = STATE_INITIALIZED
            if (surfaceView.holder.surface?.isValid == true) mp.setDisplay(surfaceView.holder)
            mp.setOnPreparedListener {
                state = STATE_PREPARED
                if (startPosition > 0) it.seekTo(startPosition)
                it.start()
                state = STATE_STARTED
                send(EVENT_START)
            }
            mp.setOnInfoListener { _, what, _ ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) send(EVENT_RENDER_START)
                false
            }
            mp.setOnCompletionListener {
                state = STATE_END
                send(EVENT_COMPLETE)
            }
            mp.setOnErrorListener { _, _, _ ->
                fail()
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            fail()
        }
    }

    fun pause() {
        if (state != STATE_STARTED) return
        player?.pause()
        state = STATE_PAUSED
        send(EVENT_PAUSE)
    }

    fun resume() {
        if (state != STATE_PAUSED) return
        player?.start()
        state = STATE_STARTED
        send(EVENT_RESUME)
    }

    fun stop() {
        if (state < STATE_PREPARED) return
        player?.stop()
        state = STATE_STOPPED
        send(EVENT_STOP)
    }

    /** Releases the player; the view can play again with start. */
    fun stopPlayback() {
        releasePlayer()
        state = STATE_IDLE
        send(EVENT_RELEASE)
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun fail() {
        state = STATE_ERROR
        val message = HoHoMessage(EVENT_ERROR)
        bridge?.all()?.forEach { it.onErrorEvent(message) }
    }

    private fun send(what: Int) {
        val message = HoHoMessage(what)
        listener?.onPlayerEvent(message)
        bridge?.all()?.forEach { it.onPlayerEvent(message) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        player?.setDisplay(null)
    }
}
