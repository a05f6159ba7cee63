/*
 * Holds a SKU id, its title and a limit quantity kept as text. Equality and hashing cover all
 * three fields, the same set the data class would generate.
 */
package cn.lorvidex.confirmed.services.entity.cart

import androidx.annotation.Keep

@Keep
data class OrderCreateErrorProduct(
    val skuId: String,

    val skuTitle: String,

    val limitQuantity: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderCreateErrorProduct) return false

        if (skuId != other.skuId) return false
        if (skuTitle != other.skuTitle) return false
        if (limitQuantity != other.limitQuantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = skuId.hashCode()
        result = 31 * result + skuTitle.hashCode()
        result = 31 * result + limitQuantity.hashCode()
        return result
    }
}
