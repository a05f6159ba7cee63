/*
 * Calls onHide when the list scrolls down away from its first item. It calls onShow half a second
 * after scrolling stops while hidden. state records which callback ran last, so each fires only on
 * a change. The delayed show runs in the lifecycle scope, and any later scroll-state change
 * cancels it.
 */
package cn.lorvidex.confirmed.app.shop.ui.page

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 屏幕滚动动画控制器
 */
class PageScreenScrollBahavior(
    var state: Int = STATE_SHOW,
    private val lifecycleCoroutineScope: LifecycleCoroutineScope,
    private val onHide: () -> Unit,
    private val onShow: () -> Unit
) : RecyclerView.OnScrollListener() {

    companion object {
        const val STATE_HIDE = 0

        const val STATE_SHOW = 1
    }

    private var job: Job? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        // Any other scroll state cancels a pending show, so dragging again restarts the 500ms
        // wait.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && state == STATE_HIDE) {
            job = lifecycleCoroutineScope.launch {
                delay(500L)
                state = STATE_SHOW
                onShow()
            }
        } else {
            job?.cancel()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val lm = recyclerView.layoutManager as LinearLayoutManager
        // Nothing is hidden while the first item is visible, for example at the top of the list.
        if (lm.findFirstVisibleItemPosition() == 0) return

        // Requiring dy above 10 ignores small movements and upward scrolls.
        if (state == STATE_SHOW && dy > 10) {
            state = STATE_HIDE
            onHide()
        }
    }
}
