/*
 * Drives the BaseGalleryIndicator from a ViewPager2: attachViewPager registers a callback that
 * passes scroll progress to scrollIndicator and the selected page to selectIndex.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager2.widget.ViewPager2

class ViewPager2GalleryIndicator(
    context: Context, attrs: AttributeSet
) : BaseGalleryIndicator(context, attrs) {

    private lateinit var viewPager: ViewPager2

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // positionOffset grows from 0 toward 1 as the page at position slides away, so the
            // indicator moves during a drag.
            scrollIndicator(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            selectIndex(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    fun attachViewPager(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
    }
}
