/*
 * Binds an image module as a horizontal carousel that snaps one page at a time, sized from the
 * first image's aspect ratio. onBind defers its work to a post so the list has a measured width.
 * It keeps the layout manager and adapter set on the first bind, then refreshes padding, images
 * and scroll position. The label is shown only when non-blank.
 */
package cn.lorvidex.confirmed.app.shop.ui.page.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.ImageTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageImageBinding
import cn.lorvidex.confirmed.app.shop.ui.richcontent.ImageAdapter
import cn.lorvidex.confirmed.services.entity.page.ImagePageModule
import cn.lorvidex.confirmed.services.resource.widget.SimplePaddingDecoration
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.show

class PageImageItemVH private constructor(val dataBinding: ItemPageImageBinding, trackerUtil: ImageTracker?) :
    RecyclerView.ViewHolder(dataBinding.root) {

    /**
     * One adapter per holder; it starts empty and is refilled by updateImage on each bind.
     */
    val imageAdapter = ImageAdapter(emptyList(), trackerUtil)

    val context: Context = dataBinding.root.context

    var snapHelper = PagerSnapHelper()

    /**
     * Kept as one instance so it can be removed and re-added on each rebind without stacking.
     */
    val simplePaddingDecoration = SimplePaddingDecoration(4f, 0)

    fun onBind(entry: ImagePageModule) {
        dataBinding.imageRecyclerView.also { recyclerView ->
            snapHelper.attachToRecyclerView(recyclerView)
            // Posted because measuredWidth is zero until the view has been laid out.
            recyclerView.post {
                val image = entry.images?.firstOrNull()?.resolution
                if (image != null) {
                    val width = recyclerView.measuredWidth
                    // Height over width of the first image, falling back to 1.0 (a square) when
                    // either side is zero. A width of 1080 with a 1200x800 image gives 1080 *
                    // 0.667 = 720 px.
                    val ratio =
                        if (image.width != 0 && image.height != 0) image.height.toFloat() / image.width
                            .toFloat() else 1.0f
                    val expectedHeight = width * ratio
                    recyclerView.layoutParams.height = expectedHeight.toInt()
                }

                // Set only when absent, so a rebound holder keeps its layout manager and adapter.
                if (recyclerView.layoutManager == null) {
                    recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                }
                if (recyclerView.adapter == null) recyclerView.adapter = imageAdapter
                recyclerView.removeItemDecoration(simplePaddingDecoration)
                // With more than one image, padding is not clipped, so pages can draw into it. The
                // decoration is added unless both the left and right margins are 0, and a null
                // margin counts as nonzero.
                if (entry.images?.size.orZero() > 1) {
                    recyclerView.clipToPadding = false
                    if (entry.margin?.left != 0 || entry.margin?.right != 0) {
                        recyclerView.addItemDecoration(simplePaddingDecoration)
                    }
                } else {
                    recyclerView.clipToPadding = true
                }
                // Reset to false before loading the images, and any scroll change flips it to
                // true. Each bind replaces the previous scroll listener.
                imageAdapter.updateToSlideType(false)
                // Null URLs become empty strings, and a null list gives no images.
                imageAdapter.updateImage(entry.images?.map { it.url.orEmpty() }.orEmpty())
                // A rebound holder starts at the first image.
                recyclerView.scrollToPosition(0)
                recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
                    imageAdapter.updateToSlideType(true)
                }
                if (!entry.label.isNullOrBlank()) {
                    dataBinding.imageLabel.show()
                    dataBinding.imageLabel.text = entry.label
                } else {
                    dataBinding.imageLabel.gone()
                }
            }
        }
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_page_image

        fun create(parent: ViewGroup, trackerUtil: ImageTracker?): PageImageItemVH {
            return PageImageItemVH(
                dataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    layoutId,
                    parent,
                    false
                ),
                trackerUtil = trackerUtil,
            )
        }
    }
}
