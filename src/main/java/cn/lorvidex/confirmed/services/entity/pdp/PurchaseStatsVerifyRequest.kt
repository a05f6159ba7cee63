/*
 * Bundles a product id with a purchase limit and requested quantity, both held as Long.
 */
package cn.lorvidex.confirmed.services.entity.pdp

data class PurchaseStatsVerifyRequest(
    val productId: String,
    val purchaseLimit: Long,
    val quantity: Long
)
