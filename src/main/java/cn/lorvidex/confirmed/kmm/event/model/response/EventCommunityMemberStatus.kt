/*
 * Decodes a community membership status string into one of two enum constants.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventCommunityMemberStatus {
    @SerialName("joined") JOINED,

    @SerialName("member") NON_MEMBER
}
