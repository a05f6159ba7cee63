/*
 * Price with an amount defaulting to zero and optional currency.
 */
package cn.lorvidex.confirmed.app.core.entry.plp

import androidx.annotation.Keep

@Keep
data class PriceCents(
    val amount: Int = 0,
    val currency: String? = null
)
