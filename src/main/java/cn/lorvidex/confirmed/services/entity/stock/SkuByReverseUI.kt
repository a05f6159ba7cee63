/*
 * Groups simplified SKUs, with boolean availability, under one reverse code.
 */
package cn.lorvidex.confirmed.services.entity.stock

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SkuByReverseUI(
    val reverseCode: String,
    val skuList: List<Sku>,
) : Serializable
