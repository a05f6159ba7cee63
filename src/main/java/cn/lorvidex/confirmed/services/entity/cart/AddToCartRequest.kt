/*
 * Add-to-cart request for one SKU; recipeId and embellishmentOptions default to null.
 */
package cn.lorvidex.confirmed.services.entity.cart

data class AddToCartRequest(
    val quantity: Int,
    val skuId: String,
    val activityId: String,
    val recipeId: String? = null,
    val embellishmentOptions: String? = null,
    val activityType: String = "cfmCart"
)
