/*
 * Shows each image string from list as a square image cell and reports taps on a cell to listener
 * with that cell's position. ItemVH.create inflates each cell, onCreateViewHolder sizes it once
 * from the lazily computed size, and onBindViewHolder loads the image and sets the click handler.
 */
package cn.lorvidex.confirmed.app.shop.ui.richcontent

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.databinding.ItemRichCarouselItemBinding
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.screenWidth
import com.taltarex.lib.utils.ktx.onClick

class CarouselAdapter(
  val context: Context,
  val list: List<String>,
  val listener: (Int) -> Unit
) : RecyclerView.Adapter<CarouselAdapter.ItemVH>() {

  /**
   * Computed on first access and then reused for every holder: screen width less 33dp, e.g. a
   * 1080px screen at 3x density gives 1080 - 99 = 981px.
   */
  val size by lazy {
    context.screenWidth - context.dp2px(16f + 17f).toInt()
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onBindViewHolder(holder: ItemVH, position: Int) {
    val data = list[position]
    holder.dataBinding.image.load(data)
    // The handler captures the position passed to this bind and is replaced on every bind, so a
    // recycled holder reports its new position.
    holder.dataBinding.root.onClick {
      listener(position)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
    val vh = ItemVH.create(parent)
    // Sizing is done per created holder rather than per bind, since every cell gets the same width
    // and height.
    vh.dataBinding.image.layoutParams.apply {
      height = size
      width = size //保证carousel图片是1:1
    }
    return vh
  }

  class ItemVH(val dataBinding: ItemRichCarouselItemBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {
    companion object {
      fun create(parent: ViewGroup): ItemVH {
        // attachToParent is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        val dataBinding: ItemRichCarouselItemBinding = DataBindingUtil.inflate(
          LayoutInflater.from(parent.context),
          R.layout.item_rich_carousel_item,
          parent,
          false
        )
        return ItemVH(dataBinding)
      }
    }
  }
}
