/*
 * Models each row of the storyline chat as a sealed subtype wrapping an optional Message; option,
 * input and typing rows carry no message. The diff callback matches rows by the message's ids and
 * equality, and Reward rows also hold a reward that can be parsed from the message body.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Message
import cn.lorvidex.confirmed.services.entity.storyline.Option
import com.blankj.utilcode.util.GsonUtils

sealed class ChatMessage(val message: Message?) {
    class EndorserText(message: Message) : ChatMessage(message)

    class EndorserImage(message: Message) : ChatMessage(message)

    class UserImage(message: Message?) : ChatMessage(message)

    class UserText(message: Message?, val isSending: Boolean) : ChatMessage(message)

    class Narrative(message: Message) : ChatMessage(message)

    class UserOptionInput() : ChatMessage(null)

    class UserOptionImage(val imageOptions: List<Option>) : ChatMessage(null)

    class UserOptionText(val textOptions: List<Option>) : ChatMessage(null) {
        var showed = false
    }

    class EndorserLink(message: Message) : ChatMessage(message)

    class Reward(message: Message) : ChatMessage(message) {
        var reward: EndorserReward? = null
            set(value) {
                field = value
            }

        /**
         * Returns null when there is no message, the body is blank, or the body is not valid JSON
         * for EndorserReward; parse exceptions are swallowed rather than thrown.
         */
        fun parseReward(): EndorserReward? {
            return message?.body?.takeIf {
                it.isNotBlank()
            }?.let {
                try {
                    GsonUtils.fromJson(it, EndorserReward::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }

    class EndorserTyping : ChatMessage(null)

    class Unknown(message: Message) : ChatMessage(message)
}
