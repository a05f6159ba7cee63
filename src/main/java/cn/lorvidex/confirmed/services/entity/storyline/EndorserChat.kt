/*
 * Wraps a conversation read from the JSON data field, and Gson skips the transient expGained.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EndorserChat(
    @SerializedName("data")
    val conversation: EndorserConversation
) {
    @Transient
    var expGained: Int = 0
}
