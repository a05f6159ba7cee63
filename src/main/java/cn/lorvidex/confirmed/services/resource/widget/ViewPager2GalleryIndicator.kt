/*
 * A gallery indicator driven by a ViewPager2. attachToViewPager registers a page-change callback
 * that passes scroll progress to updateHeight and page selection to onPageSelectedSub, both
 * inherited from BaseGalleryIndicator.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2

class ViewPager2GalleryIndicator(context: Context, attrs: AttributeSet) : BaseGalleryIndicator(context, attrs) {

    private var viewPager2: ViewPager2? = null

    private val viewPager2Cb = object : ViewPager2.OnPageChangeCallback() {
        // positionOffset goes from 0 toward 1 as the page at position gives way to the next; for
        // example, halfway from page 2 to page 3 gives position 2 and offset 0.5.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            updateHeight(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            onPageSelectedSub(position)
        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }

    fun attachToViewPager(viewPager2: ViewPager2) {
        viewPager2.registerOnPageChangeCallback(viewPager2Cb)
        this.viewPager2 = viewPager2
    }
}
