/*
 * Shows one lookbook page as either a still image or a video, depending on whether the asset has a
 * non-blank video URL. It reports progress to an OnLookBookPlayerEventListener as
 * LookBookItemStatus values. Lifecycle callbacks drive it: onStart sets up the VideoView and cover
 * adapter, onResume calls play, onPause pauses, onDestroyView stops and onDestroy releases the
 * player. Images have no player, so their progress is wall-clock time since imageStartTimeStamp
 * measured against IMAGE_DURATION. Start offsets for both kinds come from the shared
 * LookBookPlayBackCache, keyed by URL. An optional DanmuPlayer overlays weighted random entries
 * from createDanmuData.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLookbook2Binding
import cn.lorvidex.confirmed.services.entity.page.PageModule
import cn.lorvidex.confirmed.services.player.DanmuPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseFragment
import cn.lorvidex.confirmed.services.resource.binding.getDesignTokenColor

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setMarginTop
import com.taltarex.lib.utils.ktx.show
import com.taltarex.lib.utils.ktx.sp2px

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.succlz123.hohoplayer.config.PlayerCacher
import org.succlz123.hohoplayer.core.adapter.bridge.Bridge
import org.succlz123.hohoplayer.core.player.listener.OnPlayerEventListener
import org.succlz123.hohoplayer.core.render.AspectRatio
import org.succlz123.hohoplayer.core.source.DanmuDataSource
import org.succlz123.hohoplayer.core.source.DataSource
import org.succlz123.hohoplayer.support.message.HoHoMessage
import org.succlz123.hohoplayer.widget.videoview.VideoView

class LookBook2ItemFragment : BaseFragment(), OnPlayerEventListener {

    /**
     * Falls back to -1 when arguments are absent. The value is passed to setCurrentPosition and
     * goes into every LookBookItemStatus.
     */
    private val position by lazy { arguments?.getInt(EXTRA_POSITION) ?: -1 }
    private val theme by lazy { arguments?.getString(EXTRA_THEME) ?: "" }

    private lateinit var dataBinding: ItemLookbook2Binding

    /**
     * requireArguments throws when the fragment has no arguments, so instances must be built
     * through newInstance.
     */
    private val lookbookAsset by lazy { requireArguments().getSerializable(EXTRA_ASSET) as PageModule.LookbookAsset }
    /**
     * These three fields are set only in newInstance and are not kept in the arguments. A fragment
     * the system recreates from its arguments has them null, so listener calls, cache lookups and
     * the position callback do nothing.
     */
    private var lookbookEventListener: OnLookBookPlayerEventListener? = null
    private var playbackCache: LookBookPlayBackCache? = null
    private var setCurrentPosition: ((Int) -> Unit)? = null

    /**
     * The wall-clock start of the image display, moved back by any cached position, so now minus
     * this value is the elapsed display time.
     */
    private var imageStartTimeStamp: Long = 0

    private var danmuPlayer: DanmuPlayer? = null
    /**
     * The sum of all option weights, set by createDanmuData. While it is zero, generateLiveDanmu
     * does nothing.
     */
    private var danmuTotalWeight = 0

    /**
     * Handed to the VideoView in onStart, and holds the LookbookCoverAdapter under its key.
     */
    private val bridge = Bridge()

    /**
     * Set in onStop and used as play's default fromBackground. playVideo clears it only after
     * resuming in place.
     */
    private var lifecycleEverStopped = false

    // Maps cumulative weight ranges to danmaku entries so a random weight picks one of them.
    private fun createDanmuData(danmu: PageModule.LookbookAsset.Danmaku?): Map<IntRange, DanmuDataSource>? {
        val danmuData = mutableMapOf<IntRange, DanmuDataSource>()
        // A missing or empty option list yields null and leaves danmuTotalWeight unchanged.
        if (danmu == null || danmu.options.isNullOrEmpty()) return null

        // Options are sorted by ascending weight and folded, with the accumulator's weight as the
        // running total. Each step stores the range from fromInt to that total for the
        // accumulator's content. For weights 1, 2, 3: the first step stores 0..1 and carries
        // weight 3 with the second option's text. The second step stores 2..3 and carries 6 with
        // the third text.
        var fromInt = 0
        val lastOption = danmu.options?.sortedBy { it?.weight }?.reduce { acc, danmuItem ->
            val intRange = IntRange(fromInt, acc?.weight ?: 0)
            val dataSource =
                DanmuDataSource(
                    acc?.getContent() ?: "",
                    requireContext().sp2px(13F),
                    "color/bodytext/fill/title".getDesignTokenColor(theme)
                )
            danmuData[intRange] = dataSource
            fromInt = (acc?.weight ?: 0) + 1

            acc.copy(
                text = danmuItem?.text,
                weight = (acc?.weight)?.plus(danmuItem?.weight.orZero())
            )
        }.also {
            // Records the grand total for the random draw in generateLiveDanmu.
            danmuTotalWeight = it?.weight.orZero()
        }

        // The fold never stores its final accumulator, so its range runs from the end of the
        // previous range to the total; 4..6 in the example. With one option, reduce returns it
        // unchanged and this is the only range, 0 to its weight.
        val intRange = IntRange(fromInt, danmuTotalWeight)
        val dataSource =
            DanmuDataSource(
                lastOption?.getContent() ?: "",
                requireContext().sp2px(13F),
                "color/bodytext/fill/title".getDesignTokenColor(theme)
            )
        danmuData[intRange] = dataSource
        return danmuData
    }

    private fun startDanmuPlayer() {
        // An existing player is reused with only its on-screen items cleared, so the ranges and
        // generator are built at most once per fragment instance.
        if (danmuPlayer != null) {
            danmuPlayer?.clearDanmakusOnScreen()
            return
        }

        if (!lookbookAsset.isNeedShowDanmaku()) return

        val danmuDatas = createDanmuData(lookbookAsset.danmaku)

        // Assigned before the launched coroutine runs, so a repeat call finds it non-null. The
        // lambda given to start feeds the ranges built above into generateLiveDanmu.
        danmuPlayer = DanmuPlayer().apply {
            lifecycleScope.launch {
                start(viewLifecycleOwner, dataBinding.danmaku) {
                    generateLiveDanmu(danmuDatas)
                }
            }
        }
    }

    internal fun generateLiveDanmu(danmuDatas: Map<IntRange, DanmuDataSource>?) {
        // A zero total would make 1..0 empty, and random() on an empty range throws. The second
        // guard stops a second loop from starting.
        if (danmuTotalWeight == 0) return
        if (danmuPlayer?.isLiveDanmuRunning == true) return

        // launchWhenResumed suspends the loop while the fragment is below RESUMED. The loop exits
        // the first time the player is not active or not shown.
        lifecycleScope.launchWhenResumed {
            while (danmuPlayer?.isActive == true && danmuPlayer?.isShown == true) {
                // Ranges do not overlap, so each draw adds at most one entry; with a total of 6, a
                // draw of 5 lands in 4..6. associate only walks the entries, and the map it builds
                // is discarded.
                val random = (1..danmuTotalWeight).random()
                danmuDatas?.entries?.associate {
                    if (random in it.key) {
                        danmuPlayer?.addDanmaku(
                            it.value,
                            true
                        )
                    }
                    Unit to it.value
                }
                // One draw every 300 ms.
                delay(300L)
            }
        }
    }

    fun showOrHideDanmaku(show: Boolean) {
        // Showing creates or reuses the player but makes it visible and running only if the item
        // is playing. Hiding clears live entries, hides the player and pauses it.
        if (show) {
            startDanmuPlayer()
            if (isPlaying()) {
                danmuPlayer?.show()
                danmuPlayer?.resume()
            }
        } else {
            danmuPlayer?.removeAllLiveDanmakus()
            danmuPlayer?.hide()
            danmuPlayer?.pause()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding = ItemLookbook2Binding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every start, so the placeholder reappears and the video view is set up
        // again each time the fragment becomes visible.
        placeHolder(true)
        dataBinding.lookbookVideoView.apply {
            switchDecoder("ExoMediaPlayer")
            setUseTimerProxy(false)
            setBridge(bridge)
            setAspectRatio(AspectRatio.AspectRatio_AUTO_FILL_HEIGHT_OR_WIDTH)
            setOnPlayerEventListener(this@LookBook2ItemFragment)
        }

        val cover = bridge.getAdapter("LookbookCoverAdapter")
        // Adds the cover adapter only when the bridge has none under that key, so repeated starts
        // do not stack adapters.
        if (cover == null) {
            bridge.addAdapter(
                LookbookCoverAdapter(dataBinding.root.context).apply {
                    // Tapping the cover toggles this item between pause and resume.
                    onClickListener = View.OnClickListener {
                        if (this@LookBook2ItemFragment.isPlaying()) {
                            this@LookBook2ItemFragment.pause()
                        } else {
                            this@LookBook2ItemFragment.resume()
                        }
                    }
                },
            )
        }

        // Only video items use the cover image as a placeholder. Image items show their picture
        // through play instead.
        if (getItemType() == LOOKBOOK_VIDEO) {
            val coverImage = lookbookAsset.coverImage?.url ?: ""
            if (coverImage.isNotBlank()) {
                dataBinding.lookbookPlaceHolderCover
                    .load(coverImage, scaleType = ImageView.ScaleType.CENTER_CROP)
                dataBinding.lookbookPlaceHolderCover.show()
            } else {
                dataBinding.lookbookPlaceHolderCover.invisible()
            }
        } else {
            dataBinding.lookbookPlaceHolderCover.invisible()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports this page's position first. Then resume=true lets a video paused by going to the
        // background continue in place instead of restarting.
        setCurrentPosition?.invoke(position)
        play(resume = true)
    }

    override fun onPause() {
        super.onPause()
        // Pauses both the media and the danmaku whenever the fragment leaves the foreground.
        pause()
    }

    override fun onStop() {
        super.onStop()
        // Marks that the next onResume comes back from the background.
        lifecycleEverStopped = true
    }

    override fun onDestroyView() {
        // Called before super so dataBinding still refers to the live views.
        stop()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Releases the VideoView's playback when the fragment itself is destroyed.
        release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Moves the danmaku view below the system bars plus the header bar, insets.top plus
        // header_bar_height. The insets are returned unconsumed.
        this.view?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                val deltaHeight =
                    insets.top + resources.getDimensionPixelOffset(R.dimen.header_bar_height)
                dataBinding.danmaku.setMarginTop(deltaHeight)
                dataBinding.danmaku.setZOrderOnTop(true)
                windowInsets
            }
        }
    }

    override fun onPlayerEvent(message: HoHoMessage) {
        when (message.what) {
            VideoView.EVENT_RENDER_START, VideoView.EVENT_RESUME, VideoView.EVENT_START -> {
                // Start-like events count only after the video reports a duration above 1 and the
                // fragment is resumed. Then the listener is told and the placeholder hides.
                if (dataBinding.lookbookVideoView.duration > 1 && isResumed) {
                    lookbookEventListener?.onPlayerStart(provideItemStatus())
                    placeHolder(false)
                }
            }
            -99019 -> {
                // Forwarded as onPlaying with the live position from provideItemStatus.
                lookbookEventListener?.onPlaying(provideItemStatus())
            }
            VideoView.EVENT_COMPLETE -> {
                // Complete, pause and stop events all report position 0.
                lookbookEventListener?.onPlayerComplete(provideItemStatus(0L))
            }
            VideoView.EVENT_PAUSE -> {
                lookbookEventListener?.onPlayerPause(provideItemStatus(0L))
            }
            VideoView.EVENT_STOP -> {
                lookbookEventListener?.onPlayerStop(provideItemStatus(0L))
            }
        }
    }

    /**
     * Uses invisible rather than a removal call for hiding, matching the other views in this
     * class.
     */
    private fun placeHolder(show: Boolean) {
        if (show) {
            dataBinding.lookbookPlaceHolder.show()
        } else {
            dataBinding.lookbookPlaceHolder.invisible()
        }
    }

    fun getItemType(): Int {
        // A non-blank video URL makes the item a video; otherwise it is an image, even when the
        // image URL is missing too.
        return if (!lookbookAsset.video?.url.isNullOrBlank()) LOOKBOOK_VIDEO else LOOKBOOK_IMAGE
    }

    fun isError(): Boolean {
        return dataBinding.lookbookVideoView.state == VideoView.STATE_ERROR
    }

    fun isPlaying(): Boolean {
        val itemType = getItemType()
        return when (itemType) {
            LOOKBOOK_IMAGE -> {
                // Images have no player state, so they count as playing whenever the play icon is
                // not shown. pause shows the icon; play and resume hide it.
                !dataBinding.playIconImage.isShown
            }
            else -> {
                dataBinding.lookbookVideoView.state == VideoView.STATE_STARTED
            }
        }
    }

    fun isPaused(): Boolean {
        val itemType = getItemType()
        return when (itemType) {
            LOOKBOOK_IMAGE -> {
                dataBinding.playIconImage.isShown
            }
            else -> {
                dataBinding.lookbookVideoView.state == VideoView.STATE_PAUSED
            }
        }
    }

    fun isStopped(): Boolean {
        // Reads the VideoView state for both item types.
        return dataBinding.lookbookVideoView.state == VideoView.STATE_STOPPED
    }

    fun isCompleted(): Boolean {
        val itemType = getItemType()
        return when (itemType) {
            LOOKBOOK_VIDEO -> {
                dataBinding.lookbookVideoView.state == VideoView.STATE_END
            }
            else -> {
                // For images, completion comes from the cached status of the cover URL: a position
                // at or past the duration, or exactly 0, counts as complete. With no cache entry
                // the result is false.
                val url = lookbookAsset.coverImage?.url ?: ""
                val playbackStatus = playbackCache?.getPlaybackStatus(url)
                val currentPos = playbackStatus?.currentPos
                val duration = playbackStatus?.duration
                (currentPos != null && duration != null && currentPos >= duration) ||
                    (currentPos != null && currentPos == 0L)
            }
        }
    }

    fun play(resume: Boolean = false, fromBackground: Boolean = lifecycleEverStopped) {
        // Ignored below STARTED, so calls before onStart or after onStop do nothing.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        dataBinding.playIconImage.invisible()
        when (getItemType()) {
            LOOKBOOK_IMAGE -> {
                val imageUrl = lookbookAsset.coverImage?.url
                if (imageUrl != null) {
                    dataBinding.lookbookCoverImage.show()
                    dataBinding.lookbookVideoView.invisible()
                    setCoverImage(imageUrl)
                    placeHolder(false)
                }
            }
            LOOKBOOK_VIDEO -> {
                val videoUrl = lookbookAsset.video?.url
                dataBinding.lookbookCoverImage.invisible()
                dataBinding.lookbookVideoView.show()
                // Video playback is delegated to playVideo, which either resumes in place or
                // starts from the cached position.
                playVideo(videoUrl, resume, fromBackground)
            }
            else -> Unit
        }
        // Keeps the danmaku running in step with playback.
        danmuPlayer?.resume()
    }

    fun pause() {
        // Video is paused only if currently started. Images report a pause with their elapsed time
        // and show the play icon, unless the cached status already counts as complete.
        if (isPlaying() && getItemType() == LOOKBOOK_VIDEO) {
            dataBinding.lookbookVideoView.pause()
        }
        if (getItemType() == LOOKBOOK_IMAGE && !isCompleted()) {
            lookbookEventListener?.onPlayerPause(provideItemStatus())
            dataBinding.playIconImage.show()
        }

        danmuPlayer?.pause()
    }

    fun sendDanma(data: String) {
        // Unlike generated entries, the second argument is false, and the entry uses 12sp text
        // with the accent token color.
        danmuPlayer?.addDanmaku(
            DanmuDataSource(
                data, requireContext().sp2px(12F),
                "color/bodytext/fill/accent".getDesignTokenColor(theme),
                1
            ),
            false
        )
    }

    fun stop() {
        // For images, stop reports position 0 and hides the play icon, so isPlaying afterwards
        // returns true for that image.
        if (isPlaying() && getItemType() == LOOKBOOK_VIDEO) {
            dataBinding.lookbookVideoView.stop()
        }
        if (getItemType() == LOOKBOOK_IMAGE) {
            lookbookEventListener?.onPlayerStop(provideItemStatus(0L))
            dataBinding.playIconImage.invisible()
        }
    }

    fun release() {
        // Releases the player. The fragment calls this only from onDestroy.
        dataBinding.lookbookVideoView.stopPlayback()
    }

    fun resume() {
        when (getItemType()) {
            // Images only hide the play icon; imageStartTimeStamp is left unchanged.
            LOOKBOOK_IMAGE -> dataBinding.playIconImage.invisible()
            LOOKBOOK_VIDEO -> dataBinding.lookbookVideoView.resume()
            else -> Unit
        }
        danmuPlayer?.resume()
    }

    private fun playVideo(videoUrl: String?, resume: Boolean, fromBackground: Boolean) {
        if (videoUrl.isNullOrBlank()) return

        // Resumes in place only when all four hold: resume was requested, the video is paused, it
        // is not in error, and the fragment was stopped.
        if (resume && isPaused() && !isError() && fromBackground) {
            resume()
            lifecycleEverStopped = false
        } else {
            val playbackStatus = playbackCache?.getPlaybackStatus(videoUrl)
            // In every other case the video starts from the cached position for this URL, with
            // negative values raised to 0, or from 0. A cached 12000 ms starts at 12000.
            val currentPosition = playbackStatus?.currentPos?.coerceAtLeast(0L)
            // The proxy data source is set only once, and later starts reuse it.
            if (dataBinding.lookbookVideoView.dataSource == null) {
                val proxyUrl = PlayerCacher.getProxyUrl(videoUrl)
                val dataSource = DataSource(proxyUrl)
                dataBinding.lookbookVideoView.dataSource = dataSource
            }
            dataBinding.lookbookVideoView.start(currentPosition?.toInt() ?: 0)
        }
    }

    private fun setCoverImage(imageUrl: String) {
        // Loads only when the view has no drawable yet, so repeated plays keep the loaded image.
        if (dataBinding.lookbookCoverImage.drawable == null) {
            dataBinding.lookbookCoverImage
                .load(imageUrl, scaleType = ImageView.ScaleType.CENTER_CROP)
        }
        val currentPosition = playbackCache?.getPlaybackStatus(imageUrl)?.currentPos
        // For example, a cached position of 2000 ms at time T gives a start of T minus 2000.
        // provideItemStatus then reports 2000 at once and reaches IMAGE_DURATION 3000 ms later.
        imageStartTimeStamp = System.currentTimeMillis() - currentPosition.orZero()
        lookbookEventListener?.onPlayerStart(provideItemStatus())
        dataBinding.playIconImage.invisible()
    }

    /**
     * An explicit currentPos overrides the live position. Video reads position and duration from
     * the VideoView; images use elapsed time and the fixed IMAGE_DURATION.
     */
    fun provideItemStatus(currentPos: Long? = null): LookBookItemStatus {
        return when (getItemType()) {
            LOOKBOOK_VIDEO -> LookBookItemStatus(
                pagePosition = position,
                imageUrl = null,
                videoUrl = lookbookAsset.video?.url,
                currentPos = currentPos ?: dataBinding.lookbookVideoView.currentPosition.toLong(),
                duration = dataBinding.lookbookVideoView.duration.toLong()
            )
            else -> LookBookItemStatus(
                pagePosition = position,
                imageUrl = lookbookAsset.coverImage?.url,
                videoUrl = null,
                currentPos = currentPos ?: (System.currentTimeMillis() - imageStartTimeStamp),
                duration = IMAGE_DURATION.toLong(),
            )
        }
    }

    /**
     * For image items only, a status at or past its duration is reported as complete with its
     * position reset to 0.
     */
    fun checkImageComplete(status: LookBookItemStatus) {
        if (getItemType() == LOOKBOOK_IMAGE &&
            status.currentPos != null &&
            status.duration != null &&
            status.currentPos >= status.duration
        ) {
            lookbookEventListener?.onPlayerComplete(status.copy(currentPos = 0L))
        }
    }

    companion object {
        const val TAG = "LookBook2ItemFragment"

        /**
         * The two values returned by getItemType.
         */
        const val LOOKBOOK_IMAGE = 0
        const val LOOKBOOK_VIDEO = 1

        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_THEME = "EXTRA_THEME"
        private const val EXTRA_ASSET = "EXTRA_ASSET"
        private const val EXTRA_CACHE = "EXTRA_CACHE"
        private const val EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION"

        /**
         * The display length of an image page in milliseconds, reported as its duration.
         */
        const val IMAGE_DURATION = 5000

        /**
         * The asset is read back with getSerializable, so it must be stored in the bundle as a
         * Serializable.
         */
        fun newInstance(
            lookbookAsset: PageModule.LookbookAsset,
            position: Int,
            lookbookEventListener: OnLookBookPlayerEventListener?,
            cache: LookBookPlayBackCache?,
            setCurrentPosition: (Int) -> Unit,
            theme: String,
        ): LookBook2ItemFragment {
            // Position, theme and the asset go into the arguments bundle. The listener, cache and
            // callback are plain fields set here.
            return LookBook2ItemFragment().apply {
                this.lookbookEventListener = lookbookEventListener
                this.playbackCache = cache
                this.setCurrentPosition = setCurrentPosition
                arguments = bundleOf(
                    EXTRA_POSITION to position,
                    EXTRA_THEME to theme,
                    EXTRA_ASSET to lookbookAsset,
                )
            }
        }
    }
}
