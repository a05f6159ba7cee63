/*
 * In-app message payload with two checks that classify it by its fields.
 */
package cn.lorvidex.confirmed.services.entity

import androidx.annotation.Keep

@Keep
data class InAppMsg
(
        val scope: String?,
        val type: String?,
        val action: String?,

        val endorserProfileImageUrl: String?,
        val endorserName: String?,
        val messageBrief: String?,
        val endorserId: String?,

        val eventId: String?,
        val eventStartDate: String?,
        val eventEndDate: String?
){
        // Needs exact matches on all three strings; any null field fails.
        fun isCgs(): Boolean = scope == "hype" && type == "cgs" && action == "invite"
        // Ignores scope, type and action, so one message can pass both checks.
        fun isStorylinePush(): Boolean {
                return endorserId != null && eventId != null && endorserName != null && messageBrief != null
        }

}
