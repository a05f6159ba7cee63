/*
 * Serializable holder for a product's nullable wishlist flag, kept from code shrinking.
 */
package cn.lorvidex.confirmed.services.entity.pdp

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductLike(
        val isInProductWishlist: Int?
): Serializable {

}
