/*
 * Delivery address fields nested, optionally, inside PostRewardRequest.
 */
package cn.lorvidex.confirmed.services.entity.storyline

data class PostRewardAddress(
    val address: String,
    val province: String,
    val city: String,
    val area: String,
    val phone: String,
    val name: String
)
