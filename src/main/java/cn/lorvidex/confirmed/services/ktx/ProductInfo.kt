/*
 * Derives sale states, listing tags, countdowns and call-to-action keys for a ProductInfo by
 * comparing its release time with the server clock. The nullable isSaleStarted feeds state, and
 * state gates the countdown, the CTA choice and subscription updates. releaseTimeStampState
 * separately drives the listing tag. sizeChartUrls expands one encoded size-chart URL into several
 * URLs.
 */
package cn.lorvidex.confirmed.services.ktx

import android.content.Context

import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.utils.AdiTimeUtil

import java.net.URLDecoder
import java.util.Date

val ProductInfo.sizeChartUrls: Array<String>?
    get() {
        if (sizeChartUrl.isNullOrBlank()) {
            return null
        }
        // Requires exactly one "=". The part after it is URL-decoded, split on "||", and each
        // piece is rejoined to the prefix, so "a?u=x%7C%7Cy" gives ["a?u=x", "a?u=y"]. Any other
        // count of "=" yields null.
        val prefix = sizeChartUrl?.split("=")?.takeIf { it.size == 2 } ?: return null
        return URLDecoder.decode(prefix[1], "utf-8").split("||")
            .map { prefix[0] + "=" + it }
            .toTypedArray()
    }

fun getSoldOutTag(context: Context) =
    context.getString(R.string.r2b_cta_sold_out)

/**
 * Gives 1 once the release time has passed, 0 before it, and -1 when releaseAt is null.
 */
val ProductInfo.state: Int
    get() = when (isSaleStarted) {
        true -> 1
        false -> 0
        else -> -1
    }

val ProductInfo.releaseTimeStampState: Int
    get() {
        val startAt = releaseTimeStamp
        val now = ServerClock.now()
        val isToday = ServerClock.isToday(startAt)

        // 未开售，且开售日不是今天
        if (now < startAt && !isToday) {
            return 0
        }
        // 未开售，今天开售
        if (now < startAt && isToday) {
            return 1
        }
        // Sold-out or disabled products are only reported once release time is reached; before
        // that they still count as state 0 or 1.
        if (soldOut || disabled) {
            return 3
        }
        return 2
    }

fun ProductInfo.getTagStringForPlp(context: Context): String? {
    return when (releaseTimeStampState) {
        // Both pre-release states show the formatted release date with a trailing space appended.
        0, 1 -> {
            val dateString = AdiTimeUtil.getDateForPlpTag(context, Date(releaseTimeStamp))
            String.format(context.getString(R.string.plp_released_at_time), "$dateString ")
        }
        3 -> getSoldOutTag(context)
        else -> null
    }
}

val ProductInfo.isSaleStarted: Boolean?
    get() {
        // A null releaseAt makes the getter null. The inner return leaves the getter with the
        // comparison result directly.
        return releaseAt?.let {
            return ServerClock.now() >= DateUtil.getTimeStamp(it)
        }
    }

fun ProductInfo.getStateCountdown(time: Long? = null): Pair<Long, Boolean>? {
    val now = time ?: ServerClock.now()
    // Only products whose sale has not started get a countdown; started or unknown state yields
    // null.
    return if (state == 0) {
        // A null releaseAt gives a zero gap.
        var timeDiff = releaseAt?.let {
            DateUtil.getTimeStamp(it) - now
        } ?: 0L

        val isCountdown = false

        // This is ten minutes in milliseconds. A gap above it is shortened by ten minutes, so a
        // release 25 minutes away gives 15 minutes, while 8 minutes stays 8.
        val threshold = 10 * 60 * 1000L

        if (timeDiff > threshold) {
            timeDiff -= threshold
        }

        timeDiff to isCountdown
    } else {
        null
    }
}

fun ProductInfo.getCtaState(stockState: Int?, subscribed: Boolean = false): String? {
    when (state) {
        0 -> {
            // Before the start, a stock state of -1 takes precedence over any subscription key.
            if (stockState == -1) {
                return "regular_fully_reserved"
            }

            return if (ProductInfo.canSubscribe(releaseAt)) {
                if (subscribed)
                    "regular_waiting_start_subscribe_on"
                else "regular_waiting_start_subscribe_off"
            } else {
                "regular_waiting_start"
            }
        }
        else -> {
            // After the start, or when state is unknown, the stock state decides. SURPRISE
            // products get their own key at -1, and any other stock value gives null.
            return when (stockState) {
                1 -> "regular_start"
                0 -> "regular_sold_out"
                -1 -> if (hypeType == "SURPRISE") "surprise_sold_out" else "regular_fully_reserved"
                else -> null
            }
        }
    }
}

/**
 * Returns true only before the sale start, and then defers to ProductInfo.canSubscribe for the
 * release time.
 */
fun ProductInfo.canUpdateSubscribe(): Boolean {
    if (state != 0) return false

    return ProductInfo.canSubscribe(releaseAt)
}
