/*
 * Makes smooth scrolling in a vertical linear list go faster the more items the adapter holds. A
 * single LinearSmoothScroller is built in init and reused, and each smoothScrollToPosition call
 * retargets and starts it. Its speed is worked out again from the current item count whenever the
 * scroller asks for it.
 */
package cn.lorvidex.confirmed.app.home

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class HomeRvLayoutManager(context: Context) : LinearLayoutManager(context) {
    private val smoothScroller: LinearSmoothScroller

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    init {
        smoothScroller = object : LinearSmoothScroller(
            context
        ) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                /**
                 * Base scroll time per inch, shortened as the item count grows so long lists scroll faster
                 */
                val mMillisPerPixel = 72f

                val count = this@HomeRvLayoutManager.itemCount
                // With 21 items the divisor is (21 - 1) / 10 + 1 = 3, so 72 ms per inch becomes
                // 24; with 0 or 1 item it stays 1.
                val countOffset = if (count > 1) {
                    (count - 1) / 10f + 1
                } else {
                    1f
                }

                // Dividing the per-inch time by densityDpi gives the milliseconds per pixel that
                // LinearSmoothScroller expects.
                return (mMillisPerPixel / countOffset) / displayMetrics.densityDpi
            }
        }
    }
}
