/*
 * Maps lowercase category strings in serialized JSON to enum constants through each @SerialName
 * annotation.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class EventCategory {
    @SerialName("run") RUN,
    @SerialName("race") RACE,
    @SerialName("workout") WORKOUT,
    @SerialName("mobility") MOBILITY,
    @SerialName("social") SOCIAL,
    @SerialName("nutrition") NUTRITION,
    @SerialName("mindset") MINDSET,
    @SerialName("yoga") YOGA,
    @SerialName("recovery") RECOVERY,
    @SerialName("gear") GEAR,
    /**
     * OTHER is an ordinary constant, so the enum itself defines no fallback for unrecognized
     * strings.
     */
    @SerialName("other") OTHER
}
