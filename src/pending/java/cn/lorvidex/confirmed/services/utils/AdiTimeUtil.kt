package cn.lorvidex.confirmed.services.utils

import android.content.Context

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.time.ServerClock

import java.util.Date

object AdiTimeUtil {
    fun getDateForPlpTag(context: Context, time: Date): String {
        val now = ServerClock.now()

        // 7 days is 604,800,000 ms. Times from the start of next week onward show only a date.
        return if (time.time >= DateUtil.getWeekStartDate(now) + 7 * 24 * 60 * 60 * 1000) {
            DateUtil.getDate9(time)
        } else if (ServerClock.isToday(time.time)) {
            context.getString(R.string.today) + " " + DateUtil.getDateWithTime(time)
        } else
            DateUtil.getWeekString(time, AppSpManager.instance.isChinese) + " " + DateUtil.getDateWithTime(
                time
            )
    }
}
