/*
 * Shows one lookbook entry as a list: position 0 is a cover with label, titles, like button,
 * image, video url and a next-page button, and later positions show the entry's images one by one.
 * The item count comes from the size argument, not from the images list. Data is read from
 * vm.entry at bind time, so binding does nothing until that value exists. The cover holder
 * implements ListPlayerViewHolder so the list player can place video in its container. On recycle,
 * the holder is returned to the player and the like helper is told its view is being reused.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemLookBookContentBinding
import cn.lorvidex.confirmed.app.shop.databinding.ItemLookBookImmersiveBinding
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.player.ListPlayerAdapter
import cn.lorvidex.confirmed.services.player.ListPlayerViewHolder
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.orZero

class LookBookAdapter(
    val context: Context,
    val fragment: LookBookScreenFragment,
    val listPlayer: ListPlayer?,
    val size: Int,
    val vm: LookBookScreenViewModel,
    val likeViewHelper: LikeViewHelper,
    var scrollToNext: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ListPlayerAdapter {
    /**
     * Fixed by size; positions with no matching image still bind, getting an empty label and a
     * null url.
     */
    override fun getItemCount(): Int {
        return size
    }

    override fun getItemViewType(position: Int): Int {
        // 0 selects the cover layout and 1 the content layout, matched in onCreateViewHolder.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no entry yet, the holder keeps whatever it showed before.
        val value = vm.entry.value ?: return
        if (holder is CoverItemVH) {
            holder.dataBinding.run {
                viewModel = vm
                label.text = value.label
                title.text = value.title
                subtitle.text = value.subtitle
                // Stored on the holder so the list player can read it through
                // ListPlayerViewHolder.
                holder.videoUrl = value.immersiveVideo?.url
                image.load(
                    value.immersiveImage?.url,
                    scaleType = ImageView.ScaleType.FIT_CENTER
                )
                likeViewHelper.bindArticle(
                    value.path,
                    likeImage,
                    ArticleLikeRequest.convert(value),
                    true
                )

                nextPage.setOnClickListener {
                    // Passes the cover's bottom edge in pixels, or 0 via orZero.
                    scrollToNext(root.bottom.orZero())
                }
            }
        } else if (holder is ContentItemVH) {
            holder.dataBinding.apply {
                // Content positions are shifted by one for the cover: position 3 shows images[2].
                descText.text = value.images?.getOrNull(position - 1)?.label.orEmpty()
                // Counts the cover as a page: position 3 with 5 items reads "4/5".
                pageText.text = "${position + 1}/${itemCount}"
                imageView.load(
                    value.images?.getOrNull(position - 1)?.url,
                    false,
                    context,
                    scaleType = ImageView.ScaleType.FIT_CENTER
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            CoverItemVH.create(parent)
        } else {
            ContentItemVH.create(parent)
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ListPlayerViewHolder) {
            // Only done when a player was supplied; the cover is the only holder type that
            // implements ListPlayerViewHolder.
            listPlayer?.let { recycleListPlayViewHolder(it, holder) }
        }
        if (holder is CoverItemVH) {
            // Pairs with bindArticle in onBindViewHolder, so the like helper learns this image
            // view is being reused.
            likeViewHelper.recycleWhenInViewHolder(holder.dataBinding.likeImage)
        }
    }

    class CoverItemVH private constructor(val dataBinding: ItemLookBookImmersiveBinding) :
        RecyclerView.ViewHolder(dataBinding.root), ListPlayerViewHolder {
        /**
         * These overrides expose binding views to the list player: the cover image and the
         * container that receives the video.
         */
        override val coverImage: ImageView?
            get() = dataBinding.image

        override val playerContainer: ViewGroup
            get() = dataBinding.layoutContainer

        override val viewHolder: RecyclerView.ViewHolder
            get() = this

        override var videoUrl: String? = null

        companion object {
            fun create(parent: ViewGroup): CoverItemVH {
                val binding = DataBindingUtil.inflate<ItemLookBookImmersiveBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_look_book_immersive,
                    parent,
                    false
                )
                return CoverItemVH(binding)
            }
        }
    }

    /**
     * Content pages have no player hooks; they only show an image, its label and the page count.
     */
    class ContentItemVH private constructor(val dataBinding: ItemLookBookContentBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): ContentItemVH {
                val binding = DataBindingUtil.inflate<ItemLookBookContentBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_look_book_content,
                    parent,
                    false
                )
                return ContentItemVH(binding)
            }
        }
    }
}
