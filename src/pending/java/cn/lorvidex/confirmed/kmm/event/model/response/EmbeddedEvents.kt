package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

/**
 * A missing events key decodes to null, not an empty list.
 */
@Serializable
data class EmbeddedEvents(
    val events: List<EventResponse>? = null,
)
