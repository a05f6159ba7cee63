/*
 * A ViewPager whose swiping can be switched off. While paging is disabled it neither intercepts
 * nor handles touches, so gestures pass to other views and the current page stays put.
 */
package cn.lorvidex.confirmed.app.shop.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class EditorialViewPager(
    context: Context,
    attrs: AttributeSet
) : ViewPager(context, attrs) {

    /**
     * Defaults to true and changes only through setPagingEnabled.
     */
    private var isPagingEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isPagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        isPagingEnabled = enabled
    }
}
