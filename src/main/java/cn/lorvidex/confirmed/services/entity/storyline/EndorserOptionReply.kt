/*
 * Reply to an option, holding the new messages and the experience gained.
 */
package cn.lorvidex.confirmed.services.entity.storyline

import androidx.annotation.Keep

@Keep
data class EndorserOptionReply(
    val messages: List<Message>,
    val expGained: Int
)
