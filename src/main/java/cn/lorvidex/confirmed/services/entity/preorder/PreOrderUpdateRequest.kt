/*
 * Replaces a preorder's address, inventory ids and golden ticket; goldenTicketId may be null.
 */
package cn.lorvidex.confirmed.services.entity.preorder

data class PreOrderUpdateRequest (
    val id: String,
    val deliver: PreOrderRequest.Deliver,
    val inventoryIds: List<String>,
    val goldenTicketId: String?
)
