/*
 * Pairs a nullable integer amount with a nullable currency string.
 */
package cn.lorvidex.confirmed.app.core.entry.account

import androidx.annotation.Keep

@Keep
data class PriceCents(
    var amount: Int? = null,
    var currency: String? = null
)
