/*
 * Request carrying a product id, its purchase limit and requested quantity.
 */
package cn.lorvidex.confirmed.app.core.entry.pdp

data class PurchaseStatsVerifyRequest(
        val productId: String,
        val purchaseLimit: Long,
        val quantity: Long
)
