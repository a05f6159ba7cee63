/*
 * Request that removes cart entries, sending entry codes and SKU ids as two separate lists.
 */
package cn.lorvidex.confirmed.services.entity.cart

import androidx.annotation.Keep

@Keep
data class CartItemsDeleteRequest(
    val cartEntryCodes: List<String>,
    val skuId: List<String>,
    val activityId: String,
    val activityType: String = "cfmCart"
)
