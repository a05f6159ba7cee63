/*
 * Models one article's stock as a list of SKUs, each with a numeric available count, size labels,
 * and nullable reverse fields that may be absent.
 */
package cn.lorvidex.confirmed.services.entity.stock

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegularSkuStock(
    val articleId: String,
    val articleStockSkuVOList: List<RegularSku>,
) : Serializable {
    @Keep
    data class RegularSku(
        val skuId: String,
        val available: Long,
        val sizeName: String,
        val sizeAlias: String,
        val sizeRemark: String,
        val skuReverse: String?,
        val skuReverseCode: String?,
    ) : Serializable
}
