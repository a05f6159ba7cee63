package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Events arrive under the JSON key "_embedded"; absent fields decode as null.
 */
@Serializable
class EventGroupResponse(
    val id: String? = null,
    val title: String? = null,
    @SerialName("_embedded")val embeddedEvents: EmbeddedEvents? = null,
    val appliedDates : AppliedDates? = null
)
