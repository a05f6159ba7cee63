/*
 * Carries the non-null order, hype and inventory IDs for a pre-order submission.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

data class PreOrderSubmitRequest(val orderId: String, val hypeId: String, val inventoryId: String)
