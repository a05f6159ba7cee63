/*
 * Add-to-cart reply pairing a quantity with a cart entry code.
 */
package cn.lorvidex.confirmed.services.entity.cart

data class AddToCartResponse(
    val quantity: Int,
    val cartEntryCode: String
)
