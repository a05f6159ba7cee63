/*
 * Reduces an SKU's stock to a single available-or-not flag.
 */
package cn.lorvidex.confirmed.services.entity.stock

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Sku(
    val skuId: String,
    val available: Boolean,
) : Serializable
