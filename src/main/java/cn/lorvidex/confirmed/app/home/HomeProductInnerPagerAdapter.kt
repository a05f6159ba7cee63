/*
 * Feeds a ViewPager with one ImageView per string in the list, loading each string through the
 * image loader with center-crop scaling and passing taps to the listener with the view and its
 * page position. Each view is created when its page is needed, added to the container and returned
 * as its own page key, so isViewFromObject compares the view with the key and destroyItem removes
 * that same view.
 */
package cn.lorvidex.confirmed.app.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.onClick

class HomeProductInnerPagerAdapter(
    private val context: Context,
    private val datas: List<String>,
    private val listener: ((itemView: View, position: Int) -> Unit),
) : PagerAdapter() {
    override fun getCount(): Int = datas.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj


    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is ImageView) {
            container.removeView(obj)
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val dynamicImage = ImageView(context).apply {
            // getOrNull hands the loader null instead of throwing when the position is past the
            // end of the list.
            load(
                datas.getOrNull(position),
                context = context,
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
            onClick {
                listener.invoke(this, position)
            }
        }
        container.addView(dynamicImage)
        return dynamicImage
    }
}
