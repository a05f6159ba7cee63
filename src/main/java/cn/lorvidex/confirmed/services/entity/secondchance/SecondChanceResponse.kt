package cn.lorvidex.confirmed.services.entity.secondchance

import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest

/**
 * 抽中第二次购买机会的响应
 */
data class SecondChanceResponse(
        val deliver: PreOrderRequest.Deliver,
        val inventoryId: String,
        val skuId: String,
        val inventoryIds: List<String>?,
        val skuIds: List<String>?
)
