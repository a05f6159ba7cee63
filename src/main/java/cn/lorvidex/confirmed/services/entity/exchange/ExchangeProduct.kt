package cn.lorvidex.confirmed.services.entity.exchange

import androidx.annotation.Keep
import java.io.Serializable

/***
 * 可兑换产品
 */
@Keep
data class ExchangeProduct(
    val sizeDescription: String,
    val skuId: String,
    val stockLevel: Int
) : Serializable
