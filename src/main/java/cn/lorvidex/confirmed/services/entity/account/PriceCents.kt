/*
 * Pairs an integer amount with a currency string; both may be null and default to null.
 */
package cn.lorvidex.confirmed.services.entity.account

import androidx.annotation.Keep

@Keep
data class PriceCents(
    var amount: Int? = null,
    var currency: String? = null
)
