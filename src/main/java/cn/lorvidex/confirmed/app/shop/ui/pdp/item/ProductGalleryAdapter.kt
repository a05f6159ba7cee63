/*
 * Makes one ImageView per image URL string, loads the image into it, gives it the gallery
 * transition name and reports taps with the view and its position. Pages are added on instantiate
 * and removed on destroy. Each page key is the view itself, matched in isViewFromObject.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.lorvidex.confirmed.app.shop.R
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

class ProductGalleryAdapter(private val context: Context,private val datas: Array<String>, private val listener: (v: View, position: Int) -> Unit): PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is ImageView) {
            container.removeView(obj)
        }
    }

    override fun getCount() = datas.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = ImageView(context)
        // getOrNull passes null to the loader instead of throwing when the position is out of
        // range.
        view.load(datas.getOrNull(position), context = view.context)

        view.transitionName = view.context.getString(R.string.transition_from_pdp_to_gallery_main)


        view.onClick {
            listener(view, position)
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
