/*
 * Carries the non-null order, delivery and inventory IDs for a pre-order update.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

data class PreOrderUpdateRequest(val orderId: String, val deliverId: String, val inventoryId: String)
