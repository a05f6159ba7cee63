/*
 * Builds a weekly window from Thursday 10:00:00.000 to 23:59:59.999 through
 * DateUtil.getPeriodForWeek. Its start, compared against ServerClock, decides whether the redeem
 * has begun. The same start also forms the unique WorkManager work name whose unfinished work
 * counts as a subscription.
 */
package cn.lorvidex.confirmed.app.cgs.util

import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.time.ServerClock

import com.taltarex.lib.utils.WorkManagerHelper

import java.util.Calendar
import java.util.Date

object GTUtil {

    /**
     * startTime is Thursday 10:00:00.000
     * endTime is Thursday 23:59:59.999
     */
    fun getNextPeriod(now: Long): Pair<Date, Date> {
        // Both Calendars start from the device's current time, with only the day of week and time
        // of day overwritten, and are passed along with now.
        val startTime = DateUtil.getPeriodForWeek(
            now,
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                set(Calendar.HOUR_OF_DAY, 10)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            },
            Calendar.getInstance().apply {
                set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
                set(Calendar.MILLISECOND, 999)
            }
        )

        return startTime
    }

    fun isGtfRedeemStarted(): Boolean {
        val now = ServerClock.now()
        // Stays true from the start instant onward, including after the window's end.
        return now >= getNextPeriod(now).first.time
    }

    fun isGtfRedeemSubscribed(): Boolean {
        // Embedding the start in epoch milliseconds gives each weekly window its own work name;
        // only work enqueued under exactly this string is found.
        val tag = "gtf${getNextPeriod(ServerClock.now()).first.time}"
        val workInfos = WorkManagerHelper.getWorkInfosForUniqueWork(tag)

        // Only the first WorkInfo is checked: enqueued, running or blocked work counts, while
        // succeeded, failed or cancelled work does not.
        return workInfos.isNotEmpty() && !workInfos.first().state.isFinished
    }

}
