/*
 * Request body naming a message; address defaults to null when omitted.
 */
package cn.lorvidex.confirmed.services.entity.storyline

data class PostRewardRequest(
    val messageId: String,
    val address: PostRewardAddress? = null
)
