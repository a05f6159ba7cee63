/*
 * Pairs an integer amount with an optional currency; defaults give amount 0 and a null currency.
 */
package cn.lorvidex.confirmed.services.entity.plp

import androidx.annotation.Keep

@Keep
data class PriceCents(
    val amount: Int = 0,
    val currency: String? = null,
)
