/*
 * Immutable value holding one product's name, links, code and price, all as strings.
 */
package cn.lorvidex.confirmed.services.livechat

import androidx.annotation.Keep

@Keep
data class Live800ProductEntity(
    val msgType: String,
    val name: String,
    val picUrl: String,
    val detailUrl: String,
    val code: String,
    val price: String
)
