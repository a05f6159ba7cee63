package com.taltarex.lib.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs an action after a delay, at most once per minimum interval. start reports through
 * onResult whether the action was scheduled (true) or dropped because the previous start was
 * less than minIntervalMillis ago (false). A new accepted start replaces a pending action.
 */
class ThrottlerWrapper {
    private val handler = Handler(Looper.getMainLooper())
    private var lastStart = 0L
    private var pending: Runnable? = null

    fun start(delayMillis: Long, minIntervalMillis: Long, action: (Long) -> Unit, onResult: (Boolean) -> Unit) {
        val now = SystemClock.elapsedRealtime()
        if (lastStart != 0L && now - lastStart < minIntervalMillis) {
            onResult(false)
            return
        }
        lastStart = now
        pending?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            pending = null
            action(delayMillis)
        }
        pending = runnable
        handler.postDelayed(runnable, delayMillis.coerceAtLeast(0L))
        onResult(true)
    }
}
