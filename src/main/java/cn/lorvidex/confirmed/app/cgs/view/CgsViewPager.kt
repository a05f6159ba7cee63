/*
 * Lets swiping be switched off through isPagingEnabled. Through setNeedCheckArea it can also
 * refuse to intercept any touch whose screen Y lies within another ViewPager's vertical span. That
 * leaves those gestures to the children, such as the inner pager.
 */
package cn.lorvidex.confirmed.app.cgs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.taltarex.lib.utils.ktx.orZero

class CgsViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var isPagingEnabled = true
    private var needCheckArea = false
    private var viewPager: ViewPager? = null

    /**
     * Only the raw screen Y is tested against the other pager's on-screen top and bottom, so X is
     * ignored; with no pager set it returns false.
     */
    private fun checkArea(ev: MotionEvent?): Boolean {
        viewPager?.run {
            val touchY = ev?.rawY.orZero()
            val location = IntArray(2)
            getLocationOnScreen(location)
            val top = location[1]
            val bottom = top + height
            // Strict comparisons count a touch exactly on the top or bottom edge as outside.
            if (top < touchY && touchY < bottom) {
                return true
            }
        }
        return false
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (needCheckArea && checkArea(event)) {
            return false
        }
        // While paging is disabled, neither override reaches super, so touches never make this
        // pager drag.
        return this.isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return this.isPagingEnabled && super.onTouchEvent(event)
    }

    fun setNeedCheckArea(needCheckArea: Boolean, viewPager: ViewPager? = null) {
        this.needCheckArea = needCheckArea
        this.viewPager = viewPager
    }
}
