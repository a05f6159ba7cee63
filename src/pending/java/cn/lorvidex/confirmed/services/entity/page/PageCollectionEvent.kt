package cn.lorvidex.confirmed.services.entity.page

import androidx.annotation.Keep

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.time.ServerClock

import com.taltarex.lib.utils.ktx.orZero

import java.io.Serializable
import java.util.Date

@Keep
data class PageCollectionEvent(
        val countdown: Int,
        val ecpId: String,
        val pageId: String? = null,
        val startTime: String,
        val endTime: String,
        val subscription: String? = null,
        val subscriptionZh: String? = null,
        val theme: String
) : Serializable {
    // Falls back to parsing the raw time string when no date was stored
    var startTimeDate: Date? = null
        get() = field ?: run {
            val timeStamp = DateUtil.getTimeStamp(startTime)
            Date(timeStamp)
        }
        private set

    val started
        get() = run {
            val now = ServerClock.now()
            return@run now >= startTimeDate?.time.orZero()
        }

    // Falls back to parsing the raw time string when no date was stored
    var endTimeDate: Date? = null
        get() = field ?: run {
            val timeStamp = DateUtil.getTimeStamp(endTime)
            Date(timeStamp)
        }
        private set

    /**
     * countdown counts minutes: 30 starts the countdown 1,800,000 ms before the end time.
     */
    val countdownStartAt
        get() = endTimeDate?.time.orZero() - countdown * 60 * 1000

    val ended
        get() = run {
            val now = ServerClock.now()
            return@run now >= endTimeDate?.time.orZero()
        }

    /**
     * True only in the final countdown minutes, and only once the event has started.
     */
    val showCountDown
        get() = run {
            started && ServerClock.now() >= countdownStartAt && !ended
        }

    /**
     * Milliseconds until the end; negative after the event ends.
     */
    val remainEventTime
        get() = endTimeDate?.time.orZero() - ServerClock.now()

    /**
     * No fallback between languages, so this can be null when only the other text is set.
     */
    fun getSubscriptionContent() = if (AppSpManager.instance.isChinese) subscriptionZh else subscription
}
