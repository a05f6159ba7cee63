/*
 * Stores a price as a whole number of minor units plus an optional currency. The companion
 * converts a decimal amount, and equality compares both fields.
 */
package cn.lorvidex.confirmed.services.entity.common

import androidx.annotation.Keep
import java.io.Serializable
import kotlin.math.roundToInt

@Keep
data class PriceCents(
    val currency: String? = null,
    val amount: Int = 0
) : Serializable {
    companion object {
        fun convert(price: Double): PriceCents {
            // Rounds rather than truncates, because 19.99 * 100 is 1998.999… in floating point and
            // must become 1999. NaN throws, and values beyond the Int range clamp to its bounds.
            return PriceCents(null, (price * 100).roundToInt())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceCents) return false

        if (currency != other.currency) return false
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency?.hashCode() ?: 0
        result = 31 * result + amount
        return result
    }
}
