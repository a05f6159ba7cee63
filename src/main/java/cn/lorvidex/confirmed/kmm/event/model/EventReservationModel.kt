/*
 * Holds one user's reservation for an event, with optional slot, location and invite data, and
 * derives two status flags from it.
 */
package cn.lorvidex.confirmed.kmm.event.model

import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationStatus
import kotlinx.datetime.Instant

/**
 * Reservation Model for Event.
 */
data class EventReservationModel(
    val eventId: Long,
    val allocationId: Long? = null,
    val locationId: Long? = null,
    val status: EventReservationStatus?,
    val time: String? = null,
    val timeUtc: Instant? = null,
    val slotDurationMin: Int? = null,
    val inviteCode: String? = null,
    val inviteShareURL: String? = null,
) {
    /**
     * Both flags are false when status is null or any other value.
     */
    val isParticipated: Boolean = status == EventReservationStatus.WON
    val isParticipating: Boolean = status == EventReservationStatus.SIGNED_UP
}
