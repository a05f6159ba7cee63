/*
 * Shows the gallery images as a strip of thumbnails and highlights the one the fragment has
 * selected. The fragment owns the selection. It calls select with a data index, and it reads
 * realSelectedPosition back when leaving the screen. A tap on any row goes straight to the
 * fragment, which works out the row's position itself. The adapter also serves as a Glide preload
 * model, giving one URL per position to the RecyclerViewPreloader returned by preLoader.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemProductGalleryCarouselBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.util.FixedPreloadSizeProvider
import com.taltarex.lib.imageloader.ktx.load

import java.util.Collections

class ProductGalleryCarouselAdapter(
    private val mFrag: ProductGalleryScreenFragment,
    private val mData: Array<String>,
    private var mSelectedPosition: Int = -1
) : RecyclerView.Adapter<ProductGalleryCarouselAdapter.ViewHolder>(), ListPreloader.PreloadModelProvider<String> {
    private var mWidth = 0F
    private var mHeight = 0F

    override fun getItemCount(): Int = mData.size

    /**
     * Returns the single URL at that position, or an empty list past the end so the preloader
     * requests nothing there.
     */
    override fun getPreloadItems(position: Int): MutableList<String> {
        return if (position < mData.size) Collections.singletonList(mData[position])
        else mutableListOf()
    }

    override fun getPreloadRequestBuilder(item: String): RequestBuilder<*>? {
        return Glide.with(mFrag)
                .load(item)
                .thumbnail(0.1F)
    }

    private fun getUrl(position: Int): String {
        return mData[position]
    }

    val realSelectedPosition: Int get() = mSelectedPosition

    fun select(position: Int) {
        mSelectedPosition = position
        // Every row is rebound because the previously highlighted row must also lose its
        // background.
        notifyDataSetChanged()
    }

    private val preLoadSize: Int get() = mData.size

    /**
     * Each read builds a new preloader that looks ahead by the full image count, so with 5 images
     * it can request all 5 thumbnails.
     */
    val preLoader: RecyclerViewPreloader<String>
        get() = RecyclerViewPreloader(
            mFrag,
            this,
            FixedPreloadSizeProvider<String>(mWidth.toInt(), mHeight.toInt()),
            preLoadSize
        )

    class ViewHolder(val binding: ItemProductGalleryCarouselBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // When singular is true, the row stays transparent even if it is selected, so a lone image
        // is never framed.
        fun bind(selected: Boolean, url: String, singular: Boolean = false) {
            binding.root.setBackgroundResource(
                if (singular || !selected) R.color.adi_transparent
                else R.drawable.bg_item_gallery_carousel
            )
            binding.imageView.load(url)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position == mSelectedPosition, getUrl(position), mData.size <= 1)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemProductGalleryCarouselBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        // The fragment is the click listener and maps the tapped view back to its carousel
        // position.
        binding.root.setOnClickListener(mFrag)
        return ViewHolder(binding)
    }

}
