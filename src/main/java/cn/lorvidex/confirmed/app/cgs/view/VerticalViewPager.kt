/*
 * Makes ViewPager swipe vertically by swapping each touch's axes, each scaled to the other
 * dimension, before the standard horizontal logic sees it. Pages are still placed horizontally
 * unless a page transformer moves them.
 */
package cn.lorvidex.confirmed.app.cgs.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class VerticalViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private fun swapTouchEvent(event: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()

        // On a 1000x2000 view, a touch at (500, 1500) becomes (750, 1000): x is 1500/2000*1000 and
        // y is 500/1000*2000.
        event.setLocation((event.y / height) * width, (event.x / width) * height)

        return event
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // obtain copies the event so the caller's original keeps its coordinates, and the copy is
        // recycled once super returns.
        val swapped = swapTouchEvent(MotionEvent.obtain(event))
        val handled = super.onInterceptTouchEvent(swapped)
        swapped.recycle()
        return handled
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val swapped = swapTouchEvent(MotionEvent.obtain(ev))
        val handled = super.onTouchEvent(swapped)
        swapped.recycle()
        return handled
    }
}
