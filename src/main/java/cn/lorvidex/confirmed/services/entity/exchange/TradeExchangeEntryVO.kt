/*
 * Pairs a platform order entry with an exchange quantity and target SKU.
 */
package cn.lorvidex.confirmed.services.entity.exchange

import androidx.annotation.Keep

@Keep
data class TradeExchangeEntryVO(
    val platformOrderEntryId: String,
    val quantity: Int,
    val targetSkuId: String
)
