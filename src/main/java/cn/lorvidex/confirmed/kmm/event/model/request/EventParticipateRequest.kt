/*
 * Request body carrying an allocation id and a waiting-list flag.
 */
package cn.lorvidex.confirmed.kmm.event.model.request

import kotlinx.serialization.Serializable

@Serializable
data class EventParticipateRequest(
    val allocationId: Long,
    val waitingList: Boolean
)
