/*
 * Request body whose only field is an invite code.
 */
package cn.lorvidex.confirmed.services.entity.storyline

data class PostUnlockRequest(
    val inviteCode: String
)
