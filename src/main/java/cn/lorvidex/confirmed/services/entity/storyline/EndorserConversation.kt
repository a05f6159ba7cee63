/*
 * Gson model of a conversation, where JSON id and userId fill conversationId and consumerId, and
 * accExp may be null.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EndorserConversation(
    val createdAt: String,
    val updatedAt: String,
    val messages: List<Message>,
    @SerializedName("id")
    val conversationId: String,
    val storyId: String,
    val endorserId: String,
    @SerializedName("userId")
    val consumerId: String,
    val accExp: Int? = null
)
