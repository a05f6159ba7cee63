/*
 * Derives a product's release state by comparing its releaseDate with server time, then maps that
 * state to an optional tag string for the product list.
 */
package cn.lorvidex.confirmed.services.ktx.plp

import android.content.Context
import cn.lorvidex.confirmed.services.api.R
import cn.lorvidex.confirmed.services.entity.plp.Product
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.utils.AdiTimeUtil

fun Product.getState(): Int {

    var state = Product.STATE_UNKNOWN

    // Without a releaseDate the state stays STATE_UNKNOWN, which the tag function maps to null.
    releaseDate?.let {
        val srvTime = ServerClock.now()

        // The comparison is strict, so a release time equal to now skips both before-release
        // branches. soldOut and disabled only matter once the release time has passed.
        if (srvTime < it.time &&
            !ServerClock.isToday(it.time)
        ) {
            // RELEASE ON A LATER DAY
            state = Product.STATE_BEFORE_RELEASE
        } else if (srvTime < it.time &&
            ServerClock.isToday(it.time)
        ) {
            // RELEASE LATER TODAY
            state = Product.STATE_BEFORE_RELEASE_TODAY
        } else if (!soldOut && !disabled) {
            // SHOW NOTHING
            state = Product.STATE_RELEASED
        } else {
            // SHOW SOLD OUT
            state = Product.STATE_SOLD_OUT
        }
    }
    return state
}

fun Product.getTagStringForPlp(context: Context): String? {
    val state = getState()

    return when (state) {
        // Both pre-release states share one tag. The date text gets a trailing space before it is
        // formatted into the resource string.
        Product.STATE_BEFORE_RELEASE_TODAY, Product.STATE_BEFORE_RELEASE -> {
            releaseDate?.let {
                String.format(
                    context.getString(R.string.plp_released_at_time),
                    AdiTimeUtil.getDateForPlpTag(context, it) + " "
                )
            }
        }
        Product.STATE_SOLD_OUT -> {
            context.getString(R.string.r2b_cta_sold_out)
        }
        else -> {
            null
        }
    }
}
