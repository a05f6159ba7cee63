package cn.lorvidex.confirmed.services.entity.page

import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfo
import java.io.Serializable

class LinkCardExtra : Serializable{
    var products: List<ProductInfo> = arrayListOf()
    var hypes: List<Hype> = arrayListOf()

    fun getProductById(id: String): ProductInfo? {
        // Matches ignoring case; the first match wins, and null comes back when none matches.
        return products.find { it.id.lowercase() == id.lowercase() }
    }

    fun getHypeByProductId(productId: String): Hype? {
        // First hype listing this article number, ignoring case; a hype with null hypeProducts
        // never matches.
        return hypes.find {
            it.hypeProducts?.any { product ->
                product.articleNo?.lowercase() == productId.lowercase()
            } == true
        }
    }
}
