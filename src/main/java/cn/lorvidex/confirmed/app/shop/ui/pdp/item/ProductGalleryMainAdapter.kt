/*
 * Feeds the full-screen pager with zoomable images that appear to loop without end. It reports
 * Int.MAX_VALUE pages and maps each page to an image by the remainder of the page index over the
 * image count.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.shop.databinding.ItemProductGalleryMainBinding

import com.taltarex.lib.imageloader.support.ImageLoader

class ProductGalleryMainAdapter(private val mImages: Array<String>) : RecyclerView.Adapter<ProductGalleryMainAdapter.ViewHolder>() {

    // Pages loop endlessly over the images
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mImages[getRealPosition(position)])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductGalleryMainBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        return ViewHolder(binding)
    }

    /**
     * With 3 images, page 7 gives 7 % 3 = 1, the second image.
     */
    private fun getRealPosition(position: Int): Int {
        return position % mImages.size
    }

    class ViewHolder(private val mBinding: ItemProductGalleryMainBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(url: String) {
            // This runs on every bind, including recycled holders, so the setting is reapplied
            // before each new image loads.
            mBinding.zoomImage.setAnimateOnReset(false)
            ImageLoader.load(mBinding.root.context, url, mBinding.zoomImage)
        }
    }
}
