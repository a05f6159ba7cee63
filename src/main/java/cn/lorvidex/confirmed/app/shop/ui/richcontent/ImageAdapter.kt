/*
 * Shows a list of image URLs, one ItemVH per URL, and reports each bound image to an optional
 * ImageTracker. The framework's onBindViewHolder tags the row for instrumentation, then forwards
 * to the typed overload that loads the image and tracks it. updateImage replaces the whole list
 * and redraws every row. updateToSlideType only changes the flag sent with later tracking calls
 * and does not refresh rows.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.analytics.richcontent.ImageTracker
import cn.lorvidex.confirmed.app.shop.databinding.ItemPageImageSingleBinding
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.imageloader.ktx.load

@NBSInstrumented
class ImageAdapter(
    private var imageUrls: List<String>,
    private val trackerUtil: ImageTracker? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isSlide: Boolean = false
    private var recyclerView: RecyclerView? = null
    override fun getItemCount(): Int = imageUrls.count()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        NBSActionInstrumentation.setRowTagForList(viewHolder, position)
        // The cast holds because onCreateViewHolder only ever creates ItemVH.
        onBindViewHolder((viewHolder as ItemVH), position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateImage(images: List<String>) {
        imageUrls = images
        // The old and new lists are not compared, so every row is rebound.
        notifyDataSetChanged()
    }

    fun updateToSlideType(value: Boolean){
        isSlide = value
    }

    /**
     * Tracking runs on each bind, so a row scrolled back into view is reported again. imageNumber
     * is the current list size; for example, three URLs report 3 at positions 0, 1 and 2.
     */
    fun onBindViewHolder(viewHolder: ItemVH, position: Int) {
        viewHolder.binding.run {
            image.load(imageUrls[position], scaleType = ImageView.ScaleType.CENTER)
            trackerUtil?.trackImageView(
                imageNumber = itemCount,
                position = position,
                imageUrl = imageUrls[position],
                isSlide = isSlide
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        return ItemVH.create(parent)
    }

    class ItemVH private constructor(
        val binding: ItemPageImageSingleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ItemVH {
                return ItemVH(
                    DataBindingUtil
                        .inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.item_page_image_single,
                            parent,
                            false
                        )
                )
            }
        }
    }
}
