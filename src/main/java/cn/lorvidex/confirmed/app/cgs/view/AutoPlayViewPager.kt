/*
 * Advances a ViewPager one page every interval milliseconds, wrapping from the last page to the
 * first. The loop runs in a coroutine on the view tree's lifecycle scope. A touch down or move
 * pauses it, and lifting or cancelling the gesture restarts it. startLoop must run after
 * attachment and after an adapter with two or more pages is set, or nothing loops.
 */
package cn.lorvidex.confirmed.app.cgs.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.RootCheckUtil
import com.taltarex.lib.utils.ktx.orZero

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoPlayViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs),
    LoggingPlugin {

    /**
     * The running loop; startLoop cancels it before launching another, so ticks never overlap.
     */
    private var playScope: Job? = null
    var interval = 3200L
    var autoPlay = true

    private fun getNextPosition(size: Int): Int {
        // With 4 pages, item 3 wraps to 0, and any other item moves forward by one.
        return if (currentItem + 1 >= size) {
            0
        } else {
            currentItem + 1
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // MOVE arrives many times during a drag; cancelling an already cancelled job does
                // nothing.
                stopLoop()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // A new job is launched, so the next automatic turn waits a full interval after
                // release.
                startLoop()
            }
            else -> {
            }
        }
        return super.onTouchEvent(ev)
    }

    fun startLoop() {
        // Just start the loop when setting is true
        if (!autoPlay) {
            return
        }

        // Just start the loop when there are multiple pages
        if (adapter?.count.orZero() <= 1) {
            return
        }

        // Start a coroutine job that moves to the next page after every interval.
        playScope?.cancel()
        // Off a lifecycle owner this yields null and no loop runs; the job also ends when that
        // lifecycle is destroyed.
        playScope = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            while (true) {
                delay(interval)
                adapter?.run {
                    RootCheckUtil.i("loop")
                    // count is read on every tick, so adapter size changes are picked up without
                    // restarting.
                    setCurrentItem(getNextPosition(count), true)
                }
            }
        }
    }

    fun stopLoop() {
        playScope?.cancel()
    }
}
