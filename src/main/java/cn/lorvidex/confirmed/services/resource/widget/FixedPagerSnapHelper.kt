/*
 * Snaps a RecyclerView so the target child's center lines up with the container's center, as
 * PagerSnapHelper does, but only on an axis where rv can still scroll forward. The orientation
 * helpers come from the parent class by reflection and are passed to a local center-distance
 * calculation, one axis at a time.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.confirmed.services.ui.utils.canHorizontallyScroll
import cn.lorvidex.confirmed.services.ui.utils.canVerticallyScroll

class FixedPagerSnapHelper(private val rv: RecyclerView) : PagerSnapHelper() {

    /**
     * Positive when the child's center lies past the container's center. Example: decorated start
     * 100 and measurement 200 give a child center of 200; startAfterPadding 0 and totalSpace 300
     * give 150; the result is 50.
     */
    private fun distanceToCenter(targetView: View, helper: OrientationHelper): Int {
        val childCenter = helper.getDecoratedStart(targetView) + helper.getDecoratedMeasurement(targetView) / 2
        val containerCenter = helper.startAfterPadding + helper.totalSpace / 2
        return childCenter - containerCenter
    }

    // PagerSnapHelper's helper getters are private, so they are reached through reflection
    private fun horizontalHelperOf(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // The method lookup and setAccessible run again on every call; nothing is cached between
        // snaps.
        val method = PagerSnapHelper::class.java.getDeclaredMethod("getHorizontalHelper", RecyclerView.LayoutManager::class.java)
        method.isAccessible = true
        return method.invoke(this, layoutManager) as OrientationHelper
    }

    private fun verticalHelperOf(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        val method = PagerSnapHelper::class.java.getDeclaredMethod("getVerticalHelper", RecyclerView.LayoutManager::class.java)
        method.isAccessible = true
        return method.invoke(this, layoutManager) as OrientationHelper
    }

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = IntArray(2)
        // A horizontal offset is produced only when the layout manager scrolls horizontally and
        // rv.canHorizontallyScroll(1) is true. Otherwise 0 leaves that axis where it is.
        if (layoutManager.canScrollHorizontally() && rv.canHorizontallyScroll(1)) {
            out[0] = distanceToCenter(targetView, horizontalHelperOf(layoutManager))
        } else {
            out[0] = 0
        }

        // Same rule for the vertical axis, using rv.canVerticallyScroll(1).
        if (layoutManager.canScrollVertically() && rv.canVerticallyScroll(1)) {
            out[1] = distanceToCenter(targetView, verticalHelperOf(layoutManager))
        } else {
            out[1] = 0
        }
        // out holds {dx, dy}. This override never returns null, even though its return type allows
        // it.
        return out
    }
}
