/*
 * Serializable pair of optional EventLink fields, each set to null when absent from input.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EventAllocationLinks(
    val eligibilityGeofence: EventLink? = null,
    val serviceSlots: EventLink? = null,
)
