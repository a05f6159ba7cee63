/*
 * Models stock in two forms: a string-to-string map, and SKU lists grouped by reverse code where
 * each SKU's state is plain text.
 */
package cn.lorvidex.confirmed.services.entity.stock

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HypeSkuStock(
    val data: Map<String, String>,
    val dataByReverse: List<SkuByReverse>,
) : Serializable {
    @Keep
    data class SkuByReverse(
        val reverseCode: String,
        val skuList: List<HypeSku>,
    ) : Serializable

    @Keep
    data class HypeSku(
        val skuId: String,
        val state: String,
    ) : Serializable
}
