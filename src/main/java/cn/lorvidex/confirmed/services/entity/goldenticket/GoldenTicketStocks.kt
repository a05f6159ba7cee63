/*
 * Holds available and supply counts for golden tickets, kept from code shrinking by @Keep.
 */
package cn.lorvidex.confirmed.services.entity.goldenticket

import androidx.annotation.Keep

@Keep
data class GoldenTicketStocks(
        val available: Long,
        val supply: Long,
)
