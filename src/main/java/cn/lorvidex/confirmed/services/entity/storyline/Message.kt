/*
 * A storyline chat message that extends Option with its own id, timestamps, leaf flag and optional
 * follow-up choices. Equality and hashing both use only ruleId and messageId. mockReply turns a
 * chosen Option into a consumer-side Message. @Keep stops the shrinker from removing or renaming
 * the class, which reflection-based Gson mapping needs.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
open class Message(
    @SerializedName("id")
    val messageId: String,
    val createdAt: String,
    val updatedAt: String,
    ruleId: String,
    dynamic: Boolean,
    body: String? = null,
    contentType: String,
    initiator: String,
    val isLeaf: Boolean,
    var options: List<Option>? = null
) : Option(ruleId, dynamic, body, contentType, initiator) {

    /**
     * True only when options is non-null and has at least one entry.
     */
    val hasOptions: Boolean
        get() = options.isNullOrEmpty().not()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        return if (other is Message) {
            other.ruleId == ruleId && other.messageId == messageId
        } else false
    }

    /**
     * Uses the same two fields as equals, so equal messages always hash alike.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + ruleId.hashCode()
        return result
    }

    /**
     * Locale.ROOT keeps lowercasing locale-independent, so "Endorser" or "ENDORSER" also match.
     */
    fun isFromEndorser() = "endorser" == initiator.lowercase(Locale.ROOT)

    companion object {
        fun mockReply(option: Option): Message {
            return Message(
                messageId = "",
                createdAt = "",
                updatedAt = "",
                ruleId = option.ruleId,
                dynamic = option.dynamic,
                body = option.body,
                contentType = option.contentType,
                initiator = "consumer",
                isLeaf = false
            ).also {
                // conversationId is not a constructor parameter, so it is copied after
                // construction.
                it.conversationId = option.conversationId
            }
        }
    }
}
