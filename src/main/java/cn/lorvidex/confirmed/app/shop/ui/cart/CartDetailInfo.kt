/*
 * Holds a cart split into usable and unusable product lines plus an already computed total price,
 * and derives a formatted price string and a total item count from them.
 */
package cn.lorvidex.confirmed.app.shop.ui.cart

import cn.lorvidex.confirmed.services.common.PriceUtil
import cn.lorvidex.confirmed.services.entity.cart.EcpCartProductInfo

data class CartDetailInfo(
    val efficientItems: List<EcpCartProductInfo>,
    val invalidItems: List<EcpCartProductInfo>,
    val totalPrice: Double
) {
    val priceString: String
        get() {
            return PriceUtil.format(totalPrice, null, false)
        }
    /**
     * Adds quantities from both lists, so unusable lines count too: valid quantities 2 and 3 plus
     * an invalid 1 give 6.
     */
    val totalQuality: Int
        get() {
            var total = 0
            efficientItems.forEach {
                total += it.quantity
            }

            invalidItems.forEach {
                total += it.quantity
            }
            return total
        }
}
