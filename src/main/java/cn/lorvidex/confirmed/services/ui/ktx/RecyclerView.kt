/*
 * Smoothly scrolls a RecyclerView to a position using a LinearSmoothScroller whose timing values
 * are doubled and whose snap preference comes from the caller. That preference decides whether the
 * target ends at the start, the end or the nearest edge.
 */
package cn.lorvidex.confirmed.services.ui.ktx

import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 平滑滚动位置
 * */
fun RecyclerView.smoothSnapToPosition(position: Int, snapMode: Int = LinearSmoothScroller.SNAP_TO_START) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun calculateTimeForScrolling(dx: Int): Int {
            // Doubling the per-pixel speed and both time calculations makes the scroll slower than
            // with a default LinearSmoothScroller.
            return super.calculateTimeForScrolling(dx)*2
        }

        override fun calculateTimeForDeceleration(dx: Int): Int {
            return super.calculateTimeForDeceleration(dx)*2
        }

        override fun updateActionForInterimTarget(action: Action?) {
            super.updateActionForInterimTarget(action)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            return super.calculateSpeedPerPixel(displayMetrics)*2
        }

        override fun getVerticalSnapPreference(): Int {
            return snapMode
        }

        override fun getHorizontalSnapPreference(): Int {
            return snapMode
        }
    }.apply {
        targetPosition = position
    }
    // Nothing happens when no layout manager is attached.
    layoutManager?.startSmoothScroll(smoothScroller)
}
