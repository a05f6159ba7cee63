/*
 * Hands out jittered polling delays that start near 1 s and grow step by step to 30 s. The state
 * is shared by every caller of this object, and resetPollingInterval starts the sequence over.
 * Successive calls centre on 1 s, 1 s, 10 s, 20 s and then 30 s for every later call.
 */
package cn.lorvidex.confirmed.app.shop.utils

import kotlin.random.Random

object PollingInterval {

    private const val DELTA_DEFAULT = 1000L

    private var delta = DELTA_DEFAULT
    private var isFirstQuery = true

    fun getTimeInterval(): Long {
        val base = (-50..50).random(Random)
        // The jitter is up to plus or minus 50 percent of delta: with delta 10000, base -50 gives
        // 5000 and base 50 gives 15000.
        val interval = base * delta / 100.0f + delta
        if (isFirstQuery) {
            delta = DELTA_DEFAULT
            isFirstQuery = false
        } else if (delta == DELTA_DEFAULT) {
            delta = 10000L
        } else if (delta == 10000L) {
            delta = 20000L
        } else if (delta == 20000L) {
            delta = 30000L
        }
        return interval.toLong()
    }

    fun resetPollingInterval() {
        delta = DELTA_DEFAULT
        isFirstQuery = true
    }
}
