/*
 * Submits an existing preorder by its id for one hype, naming the chosen inventory ids.
 */
package cn.lorvidex.confirmed.services.entity.preorder

data class PreOrderSubmitRequest(
    val id: String,
    val hypeId: String,
    val inventoryIds: List<String>
)
