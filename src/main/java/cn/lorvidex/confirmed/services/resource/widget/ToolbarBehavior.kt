/*
 * Toggles a toolbar state while a RecyclerView scrolls, once added as its scroll listener.
 * onScrolled takes the window top of a target view from getY (the item at finder.position, or a
 * view inside it) and compares it with bar.bottom. Crossing that line calls showToolbar or
 * hideToolbar, which set state before running onShow or onHide.
 */
package cn.lorvidex.confirmed.services.resource.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltarex.lib.logger.LoggingPlugin

class ToolbarBehavior(
    private val recyclerView: RecyclerView,
    private val bar: View,
    private val finder: ViewFinder,
    val onHide: () -> Unit,
    val onShow: () -> Unit,
    var state: Int = STATE_HIDE
) : RecyclerView.OnScrollListener(), LoggingPlugin {

    companion object {
        const val STATE_HIDE = 0
        const val STATE_SHOW = 1
    }

    interface ViewFinder {
        val position: Int
        val viewId: Int?
    }

    // Top of the view in window coordinates
    private fun getRealTop(v: View): Int {
        val location = intArrayOf(0, 0)
        v.getLocationInWindow(location)
        return location[1]
    }

    private fun getY(): Int? {
        val itemView = recyclerView.layoutManager
            ?.findViewByPosition(finder.position) ?: return null

        val target = finder.viewId?.let {
            itemView.findViewById<TextView>(it)
        } ?: itemView
        return getRealTop(target)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Nothing changes while the target item isn't laid out, for example when it is scrolled
        // off screen.
        val y = getY() ?: return
        // Both checks are strict, so a y equal to bar.bottom keeps the current state; for example,
        // with bar.bottom 120 a hidden toolbar shows at y 119.
        if (state == STATE_HIDE && y < bar.bottom) {
            showToolbar()
        } else if (state == STATE_SHOW && y > bar.bottom) {
            hideToolbar()
        }
    }

    private fun hideToolbar() {
        d("ToolbarBehavior: hideToolbar")
        state = STATE_HIDE
        onHide()
    }

    private fun showToolbar() {
        d("ToolbarBehavior: showToolbar")
        state = STATE_SHOW
        onShow()
    }
}
