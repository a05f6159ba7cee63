/*
 * An order-creation request: a required action and Item list, with activity fields defaulting to
 * null.
 */
package cn.lorvidex.confirmed.services.entity.order

import androidx.annotation.Keep

@Keep
data class OrderCreateRequest(
    val action: String,// 下单动作类型
    val items: List<Item>,
    val activityId: String? = null,
    val activityType: String? = null,
) {
    /**
     * Every field is nullable, but quantity has no default, so callers must pass it, even as null.
     */
    @Keep
    data class Item(
        val quantity: Int?,// 商品数量
        val skuId: String? = null,// skuId
        val cartEntryCode: String? = null,// 购物车Id
        val virtualSkuIdList: List<String>? = null,
    )

    @Keep
    data class Product(
        val id: String,
        val quantity: Int,
        val inventoryIds: List<String>,
    )

    /**
     * Both fields are nullable without defaults, so each must be passed explicitly.
     */
    @Keep
    data class Deliver(
        val addressId: String?,
        val id: String?,
    )
}
