/*
 * Holds one event's reservation record as decoded with kotlinx.serialization; only eventId is
 * required, and every other property is nullable and defaults to null when the key is absent.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * timeUtc is parsed as an ISO-8601 instant, while slotDurationMin is read from the JSON key
 * "slotDuration".
 */
@Serializable
data class EventReservationResponse(
    val eventId: Long,
    val allocationId: Long? = null,
    val locationId: Long? = null,
    val status: EventReservationStatus? = null,
    val time: String? = null,
    @Serializable(with = InstantIso8601Serializer::class)
    val timeUtc: Instant? = null,
    @SerialName("slotDuration")
    val slotDurationMin: Int? = null,
    val inviteCode: String? = null,
    val inviteShareURL: String? = null,
)
