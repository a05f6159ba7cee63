/*
 * Request body naming a product and inventory item, reusing PreOrderRequest.Deliver for the
 * delivery details.
 */
package cn.lorvidex.confirmed.services.entity.hype

import androidx.annotation.Keep
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest

@Keep
data class HypeOrderCreateRequest(
    val productId: String,
    val inventoryId: String,
    val deliver: PreOrderRequest.Deliver
)
