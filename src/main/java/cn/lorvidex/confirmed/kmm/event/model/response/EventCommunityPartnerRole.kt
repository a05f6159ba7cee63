/*
 * Decodes capitalized role strings, such as CrewRunner, into enum constants; an empty string maps
 * to UNKNOWN.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventCommunityPartnerRole {
    @SerialName("Coach") COACH,
    @SerialName("Athlete") ATHLETE,
    @SerialName("CrewRunner") CREW_RUNNER,
    @SerialName("Captain") CAPTAIN,
    @SerialName("") UNKNOWN
}
