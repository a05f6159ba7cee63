/*
 * Does the same for the older ViewPager. This indicator is itself the listener, so attachViewPager
 * adds it to the pager, and the overrides pass the scroll offset and the selected page to the base
 * indicator.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

class ViewPagerGalleryIndicator(
    context: Context, attrs: AttributeSet
) : BaseGalleryIndicator(context, attrs), ViewPager.OnPageChangeListener {

    private lateinit var viewPager: ViewPager

    fun attachViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(this)
        this.viewPager = viewPager
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrollIndicator(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        selectIndex(position)
    }

    /**
     * Scroll state changes are not used.
     */
    override fun onPageScrollStateChanged(state: Int) {
    }
}
