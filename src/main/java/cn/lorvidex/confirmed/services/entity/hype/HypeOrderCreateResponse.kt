/*
 * Order record linking its own id to preorder, hype and inventory ids, with the status and all
 * timestamps kept as strings.
 */
package cn.lorvidex.confirmed.services.entity.hype

import androidx.annotation.Keep

@Keep
data class HypeOrderCreateResponse(
    val id: String,
    val preorderId: String,
    val hypeId: String,
    val inventoryId: String,
    val merchantOrderNum: String,
    val status: String,
    val createdAt: String,
    val updatedAt: String,
    val expiredAt: String
)
