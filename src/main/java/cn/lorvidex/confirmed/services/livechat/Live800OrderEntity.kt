/*
 * Immutable value holding one order's fields, total price included, all as strings.
 */
package cn.lorvidex.confirmed.services.livechat

import androidx.annotation.Keep

@Keep
data class Live800OrderEntity(
    val msgType: String,
    val title: String,
    val imgUrl: String,
    val orderId: String,
    val totalPrice: String
)
