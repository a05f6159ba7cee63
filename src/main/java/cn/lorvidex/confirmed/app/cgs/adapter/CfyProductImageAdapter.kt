/*
 * Pages the product images of a hype. Normally there is one image page per product; when
 * isPLPEnabled is set there is a single full-height page with the event card image. Each page
 * inflates its own binding, loads the image URL and sends taps to onProductClick as the product's
 * article number, or an empty string when that number is null.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import cn.lorvidex.confirmed.app.cgs.databinding.ItemCfyProductImgBinding
import cn.lorvidex.confirmed.services.entity.hype.Hype

import com.taltarex.lib.imageloader.ktx.Resize
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.orZero
import com.taltarex.lib.utils.ktx.setMarginTop

class CfyProductImageAdapter(
    val hype: Hype?,
    private val onProductClick: (articleNo: String) -> Unit = { _ -> }
) : PagerAdapter() {

    private val isSeries = hype?.isPLPEnabled ?: false

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // A series always has exactly one page. Otherwise there is one page per product, and none when
    // hype or its product list is null.
    override fun getCount(): Int =
        if (isSeries) 1 else hype?.hypeProducts?.size.orZero()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
    // views that already exist.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemCfyProductImgBinding.inflate(
            LayoutInflater.from(container.context), container, false)
        binding.apply {
            productImage.layoutParams.height = if (isSeries) ViewGroup.LayoutParams.MATCH_PARENT else 0
            productImage.setMarginTop(
                if (!isSeries)
                    binding.root.context.dp2px(16f).toInt()
                else 0)

            // A series page still looks up the product at position 0, so with an empty product
            // list it loads no image and sets no click, and the page stays blank.
            hype?.hypeProducts?.getOrNull(position)?.let {
                productImage.load(
                    url = if (isSeries) hype.eventCardImageUrl else it.colorCover?.url ?: it.cover?.url,
                    resize = Resize.MIDDLE,
                    scaleType = ImageView.ScaleType.CENTER_CROP
                )
                productImage.onClick { _ ->
                    onProductClick(it.articleNo.orEmpty())
                }
            }
        }

        container.addView(binding.root)
        return binding.root
    }

}
