/*
 * Works like the ViewPager2 indicator but for the older ViewPager. The view is itself the
 * page-change listener, added by attachToViewPager, and it passes scroll progress to updateHeight
 * and selections to onPageSelectedSub.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class ViewPagerGalleryIndicator(context: Context, attrs: AttributeSet) : BaseGalleryIndicator(context, attrs),
    ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null

    fun attachToViewPager(viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(this)
        this.viewPager = viewPager
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        updateHeight(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        onPageSelectedSub(position)
    }
}
