package cn.lorvidex.confirmed.services.resource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView of SwipeLayout rows that keeps at most one row open: touching another row or
 * scrolling the list closes the open one.
 */
class SwipeMenuRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private fun closeOpenRows(except: SwipeLayout? = null) {
        for (i in 0 until childCount) {
            (getChildAt(i) as? SwipeLayout)?.takeIf { it.isOpen && it !== except }?.close()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (e.actionMasked == MotionEvent.ACTION_DOWN) {
            closeOpenRows(findChildViewUnder(e.x, e.y) as? SwipeLayout)
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_DRAGGING) closeOpenRows()
    }
}
