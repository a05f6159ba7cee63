/*
 * Serializable wrapper for optional allocation responses; a missing field decodes to null.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EmbeddedInEventResponse(
    val allocations: List<EventAllocationResponse>? = null,
)
