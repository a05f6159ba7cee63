package cn.lorvidex.confirmed.services.ktx.plp

import android.content.Context
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.utils.AdiTimeUtil

fun Product.getState(): Int {

    // Stays -1 when releaseDate is null, which the tag maps to null.
    var state = -1

    releaseDate?.let {
        val srvTime = ServerClock.now()

        // Strict less-than, so a release time equal to now counts as released (state 2 or 3).
        if (srvTime < it.time &&
            !ServerClock.isToday(it.time)
        ) {
            // RELEASE ON A LATER DAY
            state = 0
        } else if (srvTime < it.time &&
            ServerClock.isToday(it.time)
        ) {
            // RELEASE LATER TODAY
            state = 1
        } else if (!soldOut && !disabled) {
            // SHOW NOTHING
            state = 2
        } else {
            // SHOW SOLD OUT
            state = 3
        }
    }
    return state
}

fun Product.getTagStringForPlp(context: Context): String? {
    val state = getState()

    return when (state) {
        // Both future states show the release date; the trailing space follows the formatted date.
        1, 0 -> {
            releaseDate?.let {
                String.format(
                    context.getString(R.string.plp_released_at_time),
                    AdiTimeUtil.getDateForPlpTag(context, it) + " "
                )
            }
        }
        3 -> {
            context.getString(R.string.r2b_cta_sold_out)
        }
        else -> {
            null
        }
    }
}
