/*
 * Builds product card pages for a carousel from a list of hype products, and cycles through the
 * list when it has more than one entry. Each page shows the cover, a sold-out label, and a grey
 * overlay whose shade depends on isYeezy. Once setHypeEnd flips isEnd, every card shows the
 * overlay without the label. Taps report the product and its index in the list.
 */
package cn.lorvidex.confirmed.app.cgs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.services.entity.hype.Hype

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

class CarouselCardAdapter(
    val context: Context,
    val list: List<Hype.HypeProductInfo>,
    var isEnd: Boolean,
    val onClick: (hypeSKU: Hype.HypeProductInfo, index: Int) -> Unit
) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // More than one card is shown as an endless carousel; positions are mapped back with modulo
    override fun getCount(): Int {
        return if (list.size != 1) Int.MAX_VALUE else 1
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_card, container, false)

        container.addView(view)
        val ivCover = view.findViewById<ImageView>(R.id.image)
        val tvSoldOut = view.findViewById<TextView>(R.id.sold_out_text)
        val tvSoldOutBg = view.findViewById<View>(R.id.sold_out_bg)
        if (list.isNotEmpty()) {
            // Example: with 3 products, pager position 7 shows product 7 % 3 = 1.
            val productInfo = list[position % list.size]

            // The label appears only for a sold-out product while the hype has not ended. After
            // the end, the overlay is shown alone.
            tvSoldOut.visibility = if (productInfo.isSoldOut && !isEnd) View.VISIBLE else View.GONE
            if (productInfo.isSoldOut || isEnd) {
                tvSoldOutBg.setBackgroundColor(if (productInfo.isYeezy) context.resources.getColor(R.color.adi_card_grey_yeezy) else context.resources.getColor(
                    R.color.adi_card_grey_regular))
                tvSoldOutBg.show()
            } else {
                tvSoldOutBg.gone()
            }
            ivCover.load(productInfo.cover?.url, scaleType = ImageView.ScaleType.CENTER_CROP)
            ivCover.onClick {
                // The index is worked out again from the captured position, so the callback gets
                // the product's index in the list, not the pager position.
                onClick(list[position % list.size], position % list.size)
            }
            // Cards with data start fully transparent and stay that way unless their alpha is
            // raised elsewhere. A blank page from an empty list keeps its default alpha.
            view.alpha = 0f
        }
        return view
    }

    val hypeEnd: Boolean
        get() = isEnd

    /**
     * This only changes the flag. Pages that already exist keep their look until they are rebuilt,
     * which POSITION_NONE allows on notifyDataSetChanged.
     */
    fun setHypeEnd() {
        this.isEnd = true
    }
}
