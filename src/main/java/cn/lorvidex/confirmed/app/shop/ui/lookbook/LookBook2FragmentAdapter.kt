/*
 * Feeds a ViewPager2 with one item fragment per lookbook asset and hands itself to each fragment
 * as both player event listener and playback cache. It relays every event to the host fragment
 * when the host also implements the listener. Statuses are cached in a map keyed by video url, or
 * image url when there is none. Start and stop events begin a main-thread loop that, every 300 ms,
 * asks the current item fragment for its status and routes it through onPlaying. Pause and
 * complete events end that loop. The current position comes from a callback each fragment
 * receives, and it is used to find that fragment by tag.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.lorvidex.confirmed.services.entity.page.PageModule

class LookBook2FragmentAdapter(private val hostFragment: Fragment)
    : FragmentStateAdapter(hostFragment), OnLookBookPlayerEventListener, LookBookPlayBackCache {

    /**
     * Backing list for the pages; update replaces it whole.
     */
    private val lookbookAssets = mutableListOf<PageModule.LookbookAsset>()

    /**
     * Keyed by videoUrl, falling back to imageUrl; a status with neither is not stored.
     */
    private val playbackCacheMap = HashMap<String, LookBookItemStatus>()

    /**
     * Written only through the callback given to each item fragment; getCurrentFragment builds its
     * tag from it.
     */
    private var currentPosition = 0

    private var theme = ""

    companion object {
        const val STATUS_POLLING_MSG = 1111
    }

    override fun createFragment(position: Int): Fragment {
        // The lambda lets the fragment report which position is current; theme is whatever update
        // last set.
        return LookBook2ItemFragment.newInstance(lookbookAssets[position], position, this, this, {
            setCurrentPosition(it)
        }, theme)
    }

    override fun getItemCount() = lookbookAssets.size

    /**
     * Item ids equal positions, which is also what the fragment tag lookup in getCurrentFragment
     * depends on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onPlayerStart(status: LookBookItemStatus?) {
        startPolling()
        (hostFragment as? OnLookBookPlayerEventListener)?.apply {
            // Reads the starting item's cached status before the cache is cleared, then restores
            // only that entry, so the cache keeps just this item.
            val playbackStatus  = getPlaybackStatus(status?.videoUrl ?: status?.imageUrl ?: "")
            clearPlaybackCache()
            playbackStatus?.let {
                cachePlaybackItemStatus(it)
            }
            onPlayerStart(status)
        }
    }

    override fun onPlaying(status: LookBookItemStatus?) {
        (hostFragment as? OnLookBookPlayerEventListener)?.apply {
            status?.apply {
                // Only statuses with an image url are cached on each playing tick; the host is
                // notified either way.
                if(!imageUrl.isNullOrBlank()) {
                    cachePlaybackItemStatus(this)
                }
            }

            onPlaying(status)
        }
    }

    override fun onPlayerStop(status: LookBookItemStatus?) {
        startPolling()
        (hostFragment as? OnLookBookPlayerEventListener)?.apply {
            status?.let {
                cachePlaybackItemStatus(it)
            }
            onPlayerStop(status)
        }
    }

    override fun onPlayerPause(status: LookBookItemStatus?) {
        stopPolling()
        (hostFragment as? OnLookBookPlayerEventListener)?.apply {
            status?.let {
                cachePlaybackItemStatus(it)
            }
            onPlayerPause(status)
        }
    }

    override fun onPlayerComplete(status: LookBookItemStatus?) {
        stopPolling()
        (hostFragment as? OnLookBookPlayerEventListener)?.apply {
            status?.let {
                cachePlaybackItemStatus(it)
            }
            onPlayerComplete(status)
        }
    }

    override fun cachePlaybackItemStatus(status: LookBookItemStatus) {
        // videoUrl wins over imageUrl as key; a later status for the same url replaces the earlier
        // one.
        val key = status.videoUrl ?: status.imageUrl
        key?.apply {
            playbackCacheMap[this] = status
        }
    }

    override fun getPlaybackStatus(url: String): LookBookItemStatus? {
        return playbackCacheMap[url]
    }

    override fun clearPlaybackCache() {
        playbackCacheMap.clear()
    }

    private fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    /**
     * Bound to the main looper, so polling reads fragments on the UI thread.
     */
    private var handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                STATUS_POLLING_MSG -> {
                    polling()
                }
            }
        }
    }

    private fun polling() {
        //处理页面退出问题
        if (!hostFragment.isAdded || hostFragment.isDetached || hostFragment.isRemoving) {
            stopPolling()
        } else {
            getCurrentFragment()?.apply {
                val status = provideItemStatus()
                this@LookBook2FragmentAdapter.onPlaying(status)
                // Reschedules before the image check; when no current fragment is found nothing is
                // reposted and the loop ends.
                handler.sendEmptyMessageDelayed(STATUS_POLLING_MSG, 300)
                checkImageComplete(status)
            }
        }
    }

    fun getCurrentFragment(): LookBook2ItemFragment? {
        // FragmentStateAdapter tags its fragments "f" plus the item id, and ids equal positions,
        // so position 2 is found as "f2".
        return hostFragment.childFragmentManager.findFragmentByTag("f" + currentPosition) as?  LookBook2ItemFragment
    }

    private fun startPolling() {
        // Clearing pending messages first keeps repeated starts from running two loops at once.
        handler.removeMessages(STATUS_POLLING_MSG)
        handler.sendEmptyMessage(STATUS_POLLING_MSG)
    }

    private fun stopPolling() {
        handler.removeMessages(STATUS_POLLING_MSG)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update(assets: List<PageModule.LookbookAsset>, theme: String) {

        // The list is replaced, not merged, then every page is rebound.
        lookbookAssets.clear()
        lookbookAssets.addAll(assets)
        this.theme = theme;
        notifyDataSetChanged()
    }

}
