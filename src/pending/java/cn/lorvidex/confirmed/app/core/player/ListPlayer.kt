/*
 * Drives one shared media player for a RecyclerView list, choosing which visible row should play
 * and moving the player into that row's container. bindLifecycle sets up rendering, covers and
 * listeners, and ties pause, resume and destroy to the owner's lifecycle. bindRecyclerView hooks
 * scroll and adapter changes, and each change posts updateFocusedPosition, which picks
 * focusedPosition. playFocusedItem then asks actionProvider for an Action, and dispatchAction
 * turns it into play, pause or stop. container and position remember what is attached, so a repeat
 * play call for the same row only resumes.
 */
package cn.lorvidex.confirmed.app.core.player

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import client.app.main.ui.video.cover.CompleteCover
import client.app.main.ui.video.cover.ControllerCover
import client.app.main.ui.video.cover.UrlHelper
import media.player.base.core.engine.MediaPlayer
import media.player.base.core.engine.RenderViewFactory
import media.player.base.core.event.BundleListener
import media.player.base.core.event.PlayerEventListener
import media.player.base.core.factory.PlayerFactory
import media.player.base.core.log.Logger
import media.player.base.core.receiver.VolumeListener
import media.player.base.core.receiver.cover.CoverConfig
import media.player.base.core.receiver.cover.CoverManager
import media.player.base.core.render.AspectRatio
import media.player.base.core.source.DataSource
import media.player.base.util.ext.Utils

/**
 * 列表播放帮助类
 */
class ListPlayer(context: Context) : LifecycleObserver {

  var context: Context
  private var volumeListener: VolumeListener
  private var eventListener: PlayerEventListener
  private var bundleListener: BundleListener
  private val mediaPlayer = MediaPlayer(PlayerFactory.instance.get())
  private var recyclerView: RecyclerView? = null
  private var container: ViewGroup? = null
  /**
   * Adapter position of the row now attached, or -1 when none; play compares it, together with
   * container, to detect a repeat call.
   */
  private var position = -1
  /**
   * Image that the event listener fades out on certain player events; each new play call replaces
   * it.
   */
  private var coverView: View? = null
  private var adapter: RecyclerView.Adapter<*>? = null
  private var scrollListener: RecyclerView.OnScrollListener? = null
  private var adapterObserver: RecyclerView.AdapterDataObserver? = null
  /**
   * Adapter position that updateFocusedPosition chose as the row to play, or -1 when no row
   * qualifies.
   */
  var focusedPosition = -1
  private var owner: LifecycleOwner? = null
  private var controllerCover: ControllerCover? = null
  /**
   * Screen-space top and bottom of the RecyclerView, filled once by the global layout listener in
   * bindRecyclerView; screenBottom stays 0 until then, and updateFocusedPosition treats 0 as
   * unknown.
   */
  private var screenTop = 0
  private var screenBottom = 0
  /**
   * Minimum item top, relative to the list, for a row to be playable; it stays 0 in this class, so
   * rows whose top has scrolled above the list edge are skipped.
   */
  private var threshold = 0
  /**
   * Read when the controller cover is built and rewritten by the volume listener; starts muted.
   */
  var isMuted = true
  /**
   * Decides which view holders hold playable content; when null, findPlayableHolder returns null
   * and no row is ever focused.
   */
  var playFilter: ((RecyclerView.ViewHolder) -> Boolean)? = null
  /**
   * Maps the focused holder, which may be null, to the Action to dispatch; a null result means
   * nothing happens.
   */
  var actionProvider: ((RecyclerView.ViewHolder?) -> Action?)? = null

  val playerState: Int
    get() = mediaPlayer.state

  val isPlaying: Boolean
    get() = mediaPlayer.isPlaying

  val playerHandler: CoverManager?
    get() = mediaPlayer.coverManager

  val currentPosition: Int
    get() = mediaPlayer.currentPosition

  /**
   * 停止指定容器中的播放，并刷新当前应播放的位置
   * @param viewGroup 容器
   */
  fun stopInContainer(viewGroup: ViewGroup) {
    // The stop branch ignores the position -1 and uses only the container.
    dispatchAction(Action(Action.ACTION_STOP, -1, viewGroup))
    // Recompute focus after the stop so that another visible row can start.
    postUpdate(recyclerView)
  }

  /**
   * 是否可以播放
   */
  val isInPlaybackState: Boolean
    get() {
      val currentPlayerState = playerState
      Logger.instance.log("BSPlayer", "isInPlaybackState : state = $currentPlayerState")
      // Any state listed here counts as not playable; every other value counts as a playback
      // state.
      return !(
        currentPlayerState == -2 ||
          currentPlayerState == -1 ||
          currentPlayerState == 0 ||
          currentPlayerState == 1 ||
          currentPlayerState == 6 ||
          currentPlayerState == 5
        )
    }

  fun play(dataSource: DataSource, viewGroup: ViewGroup, coverView: View?, position: Int, muteImage: Boolean = false) {
    // Same container and same row: make sure it is shown and resume it, without preparing the
    // source again.
    if (this.container == viewGroup && this.position == position) {
      if (viewGroup.visibility != View.VISIBLE) {
        viewGroup.visibility = View.VISIBLE
      }
      if (!isPlaying) {
        resume()
      }
      return
    }
    val videoUrl: String? = dataSource.url
    // Nothing changes when the url is null or empty, so the previous row keeps the player.
    if (videoUrl.isNullOrEmpty()) return
    this.container = viewGroup
    this.container?.visibility = View.VISIBLE
    this.coverView = coverView
    this.position = position
    // Moves the player's render view into this container, replacing whatever it held.
    attachToContainer(viewGroup)
    // controllerCover exists only after bindLifecycle; before that call the mute image is not set.
    if (controllerCover != null) {
      controllerCover!!.setMuteImage(muteImage)
    }
    // The url is converted by UrlHelper, and prepare is asked to start playback on its own.
    prepareDataSource(DataSource(UrlHelper.instance.toPlayableUrl(videoUrl)), true)
  }

  fun playAction(dataSource: DataSource, viewGroup: ViewGroup, action: Action) {
    play(dataSource = dataSource, viewGroup = viewGroup, coverView = action.imageView, position = action.pos, muteImage = action.muteImage)
  }

  fun prepareDataSource(dataSource: DataSource, autoStartPlayback: Boolean) {
    mediaPlayer.setDataSource(dataSource)
    mediaPlayer.prepare(autoStartPlayback)
  }

  fun seekTo(position: Int) {
    mediaPlayer.seekTo(position)
  }

  fun resetPlayer() {
    mediaPlayer.reset()
  }

  /**
   * Clearing container and position makes the next play call for this row do a full prepare
   * instead of a resume.
   */
  fun stopIfAttached(viewGroup: ViewGroup) {
    if (viewGroup == this.container) {
      mediaPlayer.stop()
      this.container = null
      position = -1
    }
  }

  /**
   * Play needs a layoutContainer and uses action.url; stop only acts if that container is the
   * attached one; pause ignores the fields; any other code is dropped.
   */
  private fun dispatchAction(action: Action) {
    when (action.action) {
      Action.ACTION_PLAY -> {
        val container: ViewGroup? = action.layoutContainer
        val videoUrl = action.url
        if (container != null) {
          playAction(DataSource(videoUrl), container, action)
        }
      }
      Action.ACTION_PAUSE -> pause()
      Action.ACTION_STOP -> {
        val container: ViewGroup? = action.layoutContainer
        if (container != null) {
          stopIfAttached(container)
        }
      }
      else -> {
      }
    }
  }

  /**
   * 计算当前应播放的条目位置
   */
  private fun updateFocusedPosition(recyclerView: RecyclerView, shouldRefresh: Boolean) {
    // With any other layout manager, focusedPosition is left unchanged.
    if (recyclerView.layoutManager is LinearLayoutManager) {
      val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
      val firstCompletelyVisible: Int = layoutManager.findFirstVisibleItemPosition()
      // Scans forward from the first visible row to the first holder that passes playFilter.
      val holder = findPlayableHolder(recyclerView, firstCompletelyVisible)
      if (holder == null) {
        focusedPosition = -1
        return
      }
      val itemTop = holder.itemView.top
      val itemBottom = holder.itemView.bottom
      var firstPosition = -1
      // itemTop is relative to the list, so screenTop is added before comparing with screenBottom.
      // Example: screenTop 100, screenBottom 1100, item top 600, bottom 1200, height 600; the
      // bottom check gives 1300 > 1100, but the midpoint 600+100+300 = 1000 <= 1100, so the row is
      // focused. With top 800 the midpoint is 1200 and focus becomes -1.
      if (itemTop >= threshold) {
        // screenBottom <= 0 means the list has not been measured yet, so the row is accepted
        // without a bounds check.
        if (screenBottom <= 0 || itemBottom + screenTop <= screenBottom) {
          firstPosition = holder.absoluteAdapterPosition
        } else if (itemTop + screenTop + holder.itemView.height / 2 <= screenBottom) {
          firstPosition = holder.absoluteAdapterPosition
        }
      }
      focusedPosition = firstPosition
      // Mid-scroll updates after the first one pass false, so they only move focus and leave
      // playback to the idle callback.
      if (shouldRefresh) {
        playFocusedItem(recyclerView)
      }
    }
  }

  private fun findPlayableHolder(
    recyclerView: RecyclerView,
    startPosition: Int
  ): RecyclerView.ViewHolder? {
    // Without a filter, no holder counts as playable.
    val filter = playFilter ?: return null
    val adapter = recyclerView.adapter
    val itemCount = Utils.orZero(adapter?.itemCount)
    for (position in startPosition until itemCount) {
      // Stops at the first position with no laid-out holder, so rows beyond the attached views are
      // never checked.
      val holder = recyclerView.findViewHolderForAdapterPosition(position) ?: break
      if (filter(holder) && holder.itemView.top >= threshold) {
        return holder
      }
    }
    return null
  }

  private fun attachToContainer(container: ViewGroup) {
    attachToContainer(container, true)
  }

  private fun attachToContainer(container: ViewGroup, replace: Boolean) {
    mediaPlayer.attachContainer(container, replace)
  }

  /**
   * Called from bindLifecycle; destroy clears these listeners again before the player is
   * destroyed.
   */
  private fun registerPlayerListeners() {
    mediaPlayer.setPlayerEventListener(eventListener)
    mediaPlayer.setBundleListener(bundleListener)
    mediaPlayer.setVolumeListener(volumeListener)
  }

  private fun unregisterPlayerListeners() {
    mediaPlayer.setPlayerEventListener(null)
    mediaPlayer.setBundleListener(null)
    mediaPlayer.setVolumeListener(null)
  }

  private fun playFocusedItem(recyclerView: RecyclerView) {
    // When no row is focused the player is paused rather than stopped, so the current container
    // keeps it.
    if (focusedPosition < 0) {
      pause()
      return
    }
    val holder = recyclerView.findViewHolderForAdapterPosition(focusedPosition)
    // The holder is null if the focused row is not laid out, and actionProvider receives it as is.
    val action = actionProvider?.invoke(holder)
    if (action != null) {
      dispatchAction(action)
    }
  }

  /**
   * Posting runs the update later on the list's UI thread instead of inside the scroll or adapter
   * callback that asked for it; a null list does nothing.
   */
  private fun postUpdate(recyclerView: RecyclerView?, shouldRefresh: Boolean = true) {
    recyclerView?.post {
      updateFocusedPosition(recyclerView, shouldRefresh)
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  fun destroy() {
    // Detach from the list and the adapter first, so no further scroll or adapter callbacks
    // schedule updates.
    if (adapterObserver != null) {
      adapter?.unregisterAdapterDataObserver(adapterObserver!!)
    }
    scrollListener?.let { recyclerView?.removeOnScrollListener(it) }
    recyclerView = null
    adapter = null
    scrollListener = null
    adapterObserver = null
    container = null
    coverView = null
    owner?.lifecycle?.removeObserver(this)
    // The cover manager is released while the player still exists; mediaPlayer.destroy comes last.
    playerHandler?.release()
    unregisterPlayerListeners()
    mediaPlayer.destroy()
  }

  fun bindLifecycle(owner: LifecycleOwner) {
    // Rebinding moves the lifecycle observer to the new owner, so pause, resume and destroy follow
    // only that owner.
    this.owner?.lifecycle?.removeObserver(this)
    this.owner = owner
    owner.lifecycle.addObserver(this)
    mediaPlayer.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
    mediaPlayer.setRenderViewFactory(RenderViewFactory())
    registerPlayerListeners()
    // Covers are registered under fixed keys; the controller cover starts with the current isMuted
    // value and is kept so play can update its mute image.
    val coverManager = CoverConfig()
    coverManager.addCover("complete_cover", CompleteCover())
    val cover = ControllerCover(context, isMuted)
    controllerCover = cover
    coverManager.addCover("controller_cover", cover)
    mediaPlayer.setCoverConfig(coverManager)
  }

  fun bindRecyclerView(recyclerView: RecyclerView, playFilter: ((RecyclerView) -> Boolean)? = null) {
    // Unhook the previously bound list and adapter before taking the new ones.
    if (adapterObserver != null) {
      adapter?.unregisterAdapterDataObserver(adapterObserver!!)
    }
    scrollListener?.let { this.recyclerView?.removeOnScrollListener(it) }
    this.recyclerView = recyclerView
    adapter = recyclerView.adapter
    // One-shot listener that records the list's screen position after a layout pass, then removes
    // itself.
    recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
      override fun onGlobalLayout() {
        val location = IntArray(2)
        recyclerView.getLocationOnScreen(location)
        screenTop = location[1]
        screenBottom = screenTop + recyclerView.height
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
      }
    })

    // Any adapter change recomputes focus and plays the focused row.
    adapterObserver = object : RecyclerView.AdapterDataObserver() {
      override fun onChanged() {
        super.onChanged()
        postUpdate(recyclerView = recyclerView)
      }

      override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        postUpdate(recyclerView = recyclerView)
      }

      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        postUpdate(recyclerView = recyclerView)
      }

      override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        postUpdate(recyclerView = recyclerView)
      }

      override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        postUpdate(recyclerView = recyclerView)
      }
    }
    adapter?.registerAdapterDataObserver(adapterObserver!!)
    // only the first scroll event triggers playback of the focused item
    var isFirstScroll = true
    scrollListener = object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Act only once scrolling has settled.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          return
        }
        // The playFilter argument of this method, not the property, can veto playback here.
        if (playFilter?.invoke(recyclerView) == true) {
          return
        }
        playFocusedItem(recyclerView = recyclerView)
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Focus is recomputed on every scroll step, and the idle callback does the playing.
        postUpdate(recyclerView = recyclerView, shouldRefresh = isFirstScroll)
        isFirstScroll = false
      }
    }
    recyclerView.addOnScrollListener(scrollListener!!)

    // Initial focus pass, posted so it runs after this bind call returns.
    recyclerView.post {
      updateFocusedPosition(recyclerView, true)
    }
  }

  /**
   * Also called directly by dispatchAction and playFocusedItem.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun pause() {
    mediaPlayer.pause()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun resume() {
    mediaPlayer.resume()
  }

  init {
    this.context = context
    eventListener = object : PlayerEventListener {
      override fun onEvent(event: Int, bundle: Bundle) {
        // fade out the cover image on these player events
        if (event == -99015 || event == -99006 || event == -99004) {
          if (coverView != null) {
            // A cover that is already hidden is not animated again.
            if (coverView!!.visibility == View.INVISIBLE) {
              return
            }
            // Fades the cover to transparent, then hides it whether the fade ends or is cancelled.
            coverView!!.animate().alpha(0f).setDuration(0x96.toLong()).setListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animation: Animator) {}
              override fun onAnimationEnd(animation: Animator) {
                coverView?.visibility = View.INVISIBLE
              }

              override fun onAnimationCancel(animation: Animator) {
                coverView?.visibility = View.INVISIBLE
              }

              override fun onAnimationRepeat(animation: Animator) {}
            })
          }
        }
      }
    }
    // Bundle events are ignored.
    bundleListener = NoOpBundleListener()
    volumeListener = object : VolumeListener {
      override fun onVolumeChanged(event: Int, bundle: Bundle) {
        // Only this event code is handled; a missing mute key counts as muted, and the volume
        // becomes 0 or full on both channels.
        if (event == -101) {
          isMuted = bundle.getBoolean("mute", true)
          if (isMuted) {
            mediaPlayer.setVolume(0f, 0f)
          } else {
            mediaPlayer.setVolume(1.0f, 1.0f)
          }
        }
      }
    }
  }

  /**
   * Instruction that actionProvider returns: action is one of the codes below, pos the adapter
   * row, layoutContainer the view to play in, imageView the cover to fade, and muteImage is passed
   * to the controller cover.
   */
  data class Action(
    val action: Int,
    val pos: Int,
    val layoutContainer: ViewGroup? = null,
    val imageView: View? = null,
    val url: String = "",
    val muteImage: Boolean = false
  ) {
    companion object {
      const val ACTION_PLAY = 1
      const val ACTION_PAUSE = 2
      const val ACTION_STOP = 3
    }
  }
}
