package cn.lorvidex.confirmed.services.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.lib.logger.LoggingPlugin
import org.succlz123.hohoplayer.core.source.DataSource

/**
 * Plays one video at a time inside a container view: a single item of a list (the first fully
 * shown ListPlayerViewHolder once scrolling stops) or a fixed container. A stopped list video
 * leaves a Snapshot (position and last frame) under its URL, so it resumes where it stopped.
 */
class ListPlayer(val context: Context) : LifecycleObserver, LoggingPlugin {

    /**
     * Adapter position of the list item now playing; -1 when none.
     */
    var playLayoutPos = -1

    @set:JvmName("updateMute")
    var isMute = true

    private var playFilter: ((RecyclerView.ViewHolder) -> Boolean)? = null
    private var actionProvider: ((RecyclerView.ViewHolder?) -> PlayerAction?)? = null
    private val snapshots = HashMap<String, Snapshot>()

    private var mediaPlayer: MediaPlayer? = null
    private var textureView: TextureView? = null
    private var container: ViewGroup? = null
    private var cover: View? = null
    private var url: String? = null
    private var autoFixHeight = false
    private var owner: LifecycleOwner? = null
    private var recyclerView: RecyclerView? = null
    private var autoPlay = true
    private var isPaused = false
    private var isPrepared = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) playFocusedItem(recyclerView)
        }
    }

    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            recyclerView?.let { rv -> rv.post { playFocusedItem(rv) } }
        }
    }

    fun setMute(mute: Boolean) {
        isMute = mute
        val volume = if (mute) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }

    fun setPlayFilter(filter: (RecyclerView.ViewHolder) -> Boolean) {
        playFilter = filter
    }

    fun setActionProvider(provider: (RecyclerView.ViewHolder?) -> PlayerAction?) {
        actionProvider = provider
    }

    /**
     * Pauses with the owner, resumes with it and releases the player when it is destroyed.
     */
    fun bindLifecycleOwner(owner: LifecycleOwner) {
        this.owner?.lifecycle?.removeObserver(this)
        this.owner = owner
        owner.lifecycle.addObserver(this)
    }

    /**
     * Plays the focused item whenever the list comes to rest; with autoPlay false only the
     * calls of play start a video.
     */
    fun bindRecyclerView(recyclerView: RecyclerView, autoPlay: Boolean = true) {
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        this.autoPlay = autoPlay
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.post { playFocusedItem(recyclerView) }
    }

    /**
     * Looks for a new focused item each time the adapter's data changes.
     */
    fun bindAdapter(adapter: RecyclerView.Adapter<*>) {
        adapter.registerAdapterDataObserver(dataObserver)
    }

    fun play(dataSource: DataSource, container: ViewGroup, cover: View?, position: Int) {
        play(dataSource, container, PlayerAction(PlayerAction.ACTION_PLAY, position, container, cover as? ImageView, dataSource.data.orEmpty()))
    }

    fun play(dataSource: DataSource, container: ViewGroup, action: PlayerAction) {
        val videoUrl = dataSource.data
        if (videoUrl.isNullOrEmpty()) return
        if (this.container === container && url == videoUrl && mediaPlayer != null) {
            resume()
            return
        }
        stop()
        this.container = container
        this.cover = action.imageView
        this.url = videoUrl
        playLayoutPos = action.pos
        container.visibility = View.VISIBLE
        val view = TextureView(context)
        textureView = view
        view.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                mediaPlayer?.setSurface(Surface(surface))
            }

            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) = Unit
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit
        }
        container.addView(view, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val player = MediaPlayer()
        mediaPlayer = player
        setMute(isMute)
        player.isLooping = true
        player.setOnPreparedListener {
            isPrepared = true
            snapshots[videoUrl]?.let { snapshot -> it.seekTo(snapshot.position) }
            if (!isPaused) it.start()
            cover?.visibility = View.INVISIBLE
        }
        player.setOnVideoSizeChangedListener { _, width, height ->
            // The container takes the video's aspect ratio when the item asks for it.
            if (autoFixHeight && width > 0 && container.width > 0) {
                container.layoutParams = container.layoutParams.apply { this.height = container.width * height / width }
            }
        }
        player.setOnErrorListener { _, what, extra ->
            e("play $videoUrl failed: $what/$extra")
            stop()
            true
        }
        try {
            player.setDataSource(context, android.net.Uri.parse(videoUrl))
            player.prepareAsync()
        } catch (ex: Exception) {
            // An unreadable source leaves the cover in place.
            e(ex)
            stop()
        }
    }

    /**
     * Stops the video when it plays in this container.
     */
    fun stopInContainer(viewGroup: ViewGroup) {
        if (container === viewGroup) stop()
    }

    fun handleViewRecycled(viewGroup: ViewGroup) {
        stopInContainer(viewGroup)
    }

    fun removeSnapshot(url: String?) {
        snapshots.remove(url ?: return)
    }

    /**
     * Gives a list cell's cover and player container at least minHeight, and shows the last
     * frame left by an earlier play of url on the cover.
     */
    fun adjustCoverLayout(coverImage: ImageView, container: ViewGroup, url: String, minHeight: Int) {
        coverImage.minimumHeight = minHeight
        container.minimumHeight = minHeight
        snapshots[url]?.bitmap?.let { coverImage.setImageBitmap(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        isPaused = true
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        isPaused = false
        mediaPlayer?.takeIf { isPrepared && !it.isPlaying }?.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        stop()
        owner?.lifecycle?.removeObserver(this)
        owner = null
        recyclerView?.removeOnScrollListener(scrollListener)
        recyclerView = null
    }

    private fun stop() {
        val player = mediaPlayer ?: return
        mediaPlayer = null
        isPrepared = false
        val videoUrl = url
        if (videoUrl != null) {
            val position = runCatching { player.currentPosition }.getOrDefault(0)
            snapshots[videoUrl] = Snapshot(position, textureView?.bitmap)
        }
        runCatching { player.stop() }
        player.release()
        textureView?.let { container?.removeView(it) }
        textureView = null
        cover?.visibility = View.VISIBLE
        container = null
        cover = null
        url = null
        playLayoutPos = -1
    }

    private fun isOnWifi(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
    }

    /**
     * Plays the first completely visible item that holds a video and passes the play filter;
     * stops the current video when no such item is left.
     */
    private fun playFocusedItem(recyclerView: RecyclerView) {
        if (!autoPlay || recyclerView !== this.recyclerView) return
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = lm.findFirstCompletelyVisibleItemPosition()
        val last = lm.findLastCompletelyVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        for (pos in first..last) {
            val holder = recyclerView.findViewHolderForAdapterPosition(pos) ?: continue
            if (playFilter?.invoke(holder) == false) continue
            val action = actionProvider?.invoke(holder)
                ?: (holder as? ListPlayerViewHolder)?.takeIf { !it.videoUrl.isNullOrEmpty() }?.onStartAction()
                ?: continue
            if (action.requireWifi && !isOnWifi()) continue
            if (pos == playLayoutPos && mediaPlayer != null) return
            autoFixHeight = (holder as? ListPlayerViewHolder)?.autoFixHeight() == true
            play(DataSource(action.url), action.layoutContainer, action)
            return
        }
        stop()
    }
}
