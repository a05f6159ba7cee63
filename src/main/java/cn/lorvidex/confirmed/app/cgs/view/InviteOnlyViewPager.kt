/*
 * Does no touch paging of its own and instead forwards events to a target ViewPager given to
 * setTargetViewPager. Touches inside this view's own screen bounds are never intercepted. Without
 * a target, nothing is intercepted or handled.
 */
package cn.lorvidex.confirmed.app.cgs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.taltarex.lib.utils.ktx.orZero

class InviteOnlyViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var viewPager: ViewPager? = null

    /**
     * Compares raw screen coordinates with the view's on-screen rectangle, using strict bounds so
     * edge touches count as outside.
     */
    private fun checkArea(view: View, ev: MotionEvent?): Boolean {
        val x = ev?.rawX.orZero()
        val y = ev?.rawY.orZero()
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val right = left + view.width
        val top = location[1]
        val bottom = top + view.height
        return left < x && x < right && top < y && y < bottom
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return viewPager?.run {
            if (checkArea(this@InviteOnlyViewPager, event)) {
                false
            } else {
                // The target receives the same event object, with coordinates relative to this
                // view.
                onInterceptTouchEvent(event)
            }
        } ?: false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Touch handling goes entirely to the target; without one the event is reported unhandled.
        return viewPager?.onTouchEvent(ev) ?: false
    }

    fun setTargetViewPager(viewPager: ViewPager?) {
        this.viewPager = viewPager
    }
}
