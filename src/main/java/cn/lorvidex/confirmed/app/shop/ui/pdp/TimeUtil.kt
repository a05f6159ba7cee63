/*
 * Builds a release-time label and hands out randomly jittered polling delays that grow in steps.
 * The delay state is shared in this singleton until resetPollingInterval restores it.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import android.content.Context
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.common.DateUtil

object TimeUtil {
    var delta: Long = 10 * 1000
    var isFirstQuery = true

    /**
     * Returns an empty string for a null or empty time, a null context, or any exception thrown
     * while formatting.
     */
    fun getSaleTime(time: String?, context: Context?): String {
        return try {
            if (time.isNullOrEmpty() || context == null) {
                ""
            } else {
                context.getString(R.string.r2b_release_time, DateUtil.getDate7(time))
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Scales delta by a random factor from 0.5 to 1.5, then advances it. Successive calls centre
     * on 10000, 10000, 20000, then 30000 from then on. For example, the first call returns between
     * 5000 and 15000.
     */
    fun getTimeInterval(): Long {
        //规则:10,20,30, 之后稳定30

        val interval = ((-50..50).random() * delta / 100.0f).toLong() + delta
        if (isFirstQuery) {
            delta = 10 * 1000
            isFirstQuery = false
        } else if (delta == 10 * 1000.toLong()) {
            delta = 20 * 1000
        } else if (delta == 20 * 1000.toLong()) {
            delta = 30 * 1000
        }
        return interval
    }

    fun resetPollingInterval() {
        delta = 10 * 1000
        isFirstQuery = true
    }
}
