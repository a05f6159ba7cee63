/*
 * Binds a home element shown as one image that may also play a video, and acts as a list-player
 * holder by exposing its container, cover image and video URL. onBind stores the adapter and data
 * in fields because onMute and onItemClick are called later without them. The image uses a fixed
 * minimum height when no URL is present. When a video URL exists, the adapter's list player
 * adjusts the cover layout. Root clicks and player clicks send the same "click" feed event.
 */
package cn.lorvidex.confirmed.app.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.home.databinding.ItemHomeScreenListTypeSingleImageBinding
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.entity.home.HomeFeed
import cn.lorvidex.confirmed.services.player.ListPlayerViewHolder
import cn.lorvidex.confirmed.services.ui.utils.BaseVH
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible

@NBSInstrumented
class ListSingleImageItemVH(parent: ViewGroup) :
    BaseVH<HomeListRvAdapter, ItemHomeScreenListTypeSingleImageBinding, HomeElement>(parent, R.layout.item_home_screen_list_type_single_image),
    ListPlayerViewHolder, BaseLinkBlockPlugin {

    /**
     * Both stay null until the first bind, so callbacks arriving earlier do nothing.
     */
    private var adapter: HomeListRvAdapter? = null
    private var entryData: HomeElement? = null

    override val viewHolder: RecyclerView.ViewHolder
        get() = this

    override fun autoFixHeight(): Boolean = true

    private fun initImage(it: HomeElement) {
        val imageUrl = it.images?.firstOrNull()?.url
        // With no image URL, the view keeps a fixed minimum height and its picture is cleared, so
        // a recycled view does not show the previous element's image.
        if (imageUrl.isNullOrBlank()) {
            dataBinding.image.apply {
                layoutParams.height =
                    resources.getDimensionPixelSize(R.dimen.home_single_image_item_min_height)
            }
            dataBinding.image.setImageResource(0)
        } else {
            dataBinding.image.apply {
                // WRAP_CONTENT lets the height follow the loaded image, undoing any minimum height
                // set on an earlier bind.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            dataBinding.image.load(imageUrl, scaleType = ImageView.ScaleType.FIT_CENTER)
        }
    }

    override fun onMute(isMute: Boolean) {
        // Only muting is reported; unmuting sends nothing.
        if (isMute) {
            adapter?.itemClick?.onMute(
                position,
                HomeFeed.convert(
                    homeActionType = "mute_audio",
                    contentType = "regular",
                    data = entryData
                )
            )
        }
    }

    override fun onBind(
        adapter: HomeListRvAdapter,
        position: Int,
        data: HomeElement?
    ) {
        this.adapter = adapter
        // Set before the null check, so a bind with null data clears it and later callbacks send
        // null data.
        entryData = data
        with(dataBinding) {
            data ?: return
            init(adapter, position, editorialBottom, data, like)
            // Hidden on every bind; later only the player code below touches it.
            layoutContainer.gone()
            initImage(data)
            // Stored in the overridden property so the list player can read it for this holder.
            videoUrl = data.video?.url
            if (videoUrl.isNullOrBlank().not()) {
                adapter.listPlayer.adjustCoverLayout(
                    image,
                    layoutContainer,
                    videoUrl ?: "",
                    root.resources.getDimensionPixelSize(R.dimen.home_single_image_item_min_height)
                )
            }
            this.rootLayout.setOnClickListener {
                adapter.itemClick.toLink(
                    it,
                    position,
                    HomeFeed.convert(
                        homeActionType = "click",
                        contentType = "regular",
                        data = data
                    )
                )
            }
        }
    }

    override fun onItemClick(view: View, isPlaying: Boolean) {
        adapter?.itemClick?.toLink(
            view,
            position,
            HomeFeed.convert(
                homeActionType = "click",
                contentType = "regular",
                data = entryData
            )
        )
    }

    fun reset() {
        // Invisible rather than gone, so the container keeps its layout space.
        dataBinding.layoutContainer.invisible()
    }

    override fun onRecycle(adapter: HomeListRvAdapter) {
        // Returns the like view to the adapter's helper when this holder is recycled.
        adapter.likeViewHelper.recycleWhenInViewHolder(dataBinding.like)
    }

    override var videoUrl: String? = null
    override val playerContainer: ViewGroup
        get() = dataBinding.layoutContainer
    override val coverImage: ImageView?
        get() = dataBinding.image
}
