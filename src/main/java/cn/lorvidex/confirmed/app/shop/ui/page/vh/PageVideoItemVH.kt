/*
 * Adapts a rich video row to ListPlayerViewHolder, so a list player can get its cover image,
 * container and URL from it. onBind stores the URL and reports a view to the optional tracker.
 * Item clicks copy the playing state into requireWifi and report a click. playImage and muteImage
 * always read true and ignore writes.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.VideoTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichVideoBinding
import cn.lorvidex.confirmed.services.player.ListPlayerViewHolder

class PageVideoItemVH private constructor(
    val dataBinding: ItemRichVideoBinding,
    private val trackerUtil: VideoTracker?
) : RecyclerView.ViewHolder(dataBinding.root), ListPlayerViewHolder {
    companion object {
        fun create(parent: ViewGroup, trackerUtil: VideoTracker?): PageVideoItemVH {
            val dataBinding: ItemRichVideoBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_rich_video, parent, false
            )
            return PageVideoItemVH(dataBinding, trackerUtil)
        }
    }

    override val coverImage: ImageView get() = dataBinding.image

    override val viewHolder: RecyclerView.ViewHolder get() = this

    override val playerContainer: ViewGroup get() = dataBinding.layoutContainer

    override var videoUrl: String? = null

    override var playImage: Boolean
        get() = true
        set(value) {}

    override var muteImage: Boolean
        get() = true
        set(value) {}

    /**
     * Always returns true, with no dependence on the bound video.
     */
    override fun autoFixHeight() = true

    override var requireWifi = true // 是否需要wifi才能播放，默认是需要的

    fun onBind(url: String) {
        this.videoUrl = url
        trackerUtil?.trackVideoView(url)
    }

    override fun onItemClick(view: View, isPlaying: Boolean) {
        // A click while playing sets requireWifi to true; a click while not playing sets it to
        // false.
        requireWifi = isPlaying

        // A holder clicked before onBind has no URL and reports an empty string.
        trackerUtil?.trackVideoClick(videoUrl ?: "", isPlaying)
    }
}
