/*
 * Request that changes one cart entry, found by cartEntryCode, to a new quantity and target SKU.
 */
package cn.lorvidex.confirmed.services.entity.cart

import androidx.annotation.Keep

@Keep
data class CartItemUpdateRequest(
    val cartEntryCode: String,
    val quantity: Int,
    val targetSkuId: String,
    val activityId: String,
    val activityType: String = "cfmCart"
)
