/*
 * A ViewPager whose swiping can be switched off: with paging disabled it neither intercepts nor
 * handles touch events, so swipes no longer change pages while child views still get their
 * touches.
 */
package cn.lorvidex.confirmed.app.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class EditorialViewPager(context: Context, attrs: AttributeSet): ViewPager(context, attrs) {
    private var pagingEnabled: Boolean = true

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (pagingEnabled) {
            return super.onInterceptTouchEvent(event)
        } else {
            // In this branch pagingEnabled is false, so nothing is intercepted.
            return pagingEnabled
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (pagingEnabled) {
            return super.onTouchEvent(event)
        } else {
            // Returning false leaves the event unconsumed, so the pager does not scroll.
            return pagingEnabled
        }
    }

    public fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }
}
