/*
 * Formats an integer amount of cents as a string behind a fixed currency sign, with an optional
 * space after the sign; the Double overload turns yuan into cents first and then reuses the cents
 * formatter.
 */
package cn.lorvidex.confirmed.services.common

import com.taltarex.lib.utils.ktx.orZero
import kotlin.math.roundToInt

object PriceUtil {

    fun format(
        priceCent: Int?,
        currency: String? = null,
        alwaysDecimals: Boolean = true,
        space: Boolean = true
    ): String {
        // This local value hides the Boolean parameter of the same name.
        val space = if (space) " " else ""
        // Whole amounts drop decimals only when alwaysDecimals is false, so 120000 gives "1,200"
        // while 123456 gives "1,234.56"; the grouping separator follows the default locale.
        return if (priceCent.orZero() % 100 == 0 && !alwaysDecimals) {
            "\u00A5$space${String.format("%,d", priceCent.orZero() / 100)}"
        } else {
            "\u00A5$space${String.format("%,.2f", priceCent.orZero() * 1.0 / 100)}"
        }
    }

    fun format(
        priceYuan: Double?,
        currency: String? = null,
        alwaysDecimals: Boolean = false,
        space: Boolean = true
    ): String {
        // Rounds to whole cents, so 19.999 becomes 2000 and, with the default alwaysDecimals of
        // false, prints as "20".
        return format((priceYuan.orZero() * 100).roundToInt(), currency, alwaysDecimals, space)
    }
}
