/*
 * Holds the deserialized form of an event allocation payload, with HAL-style link and embedded
 * sections beside its own scalar fields and instants.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default (null, or an empty list for eligibilityBeacons), so decoding still
 * succeeds when any key is absent; "_links" and "_embedded" map to links and embedded, and each
 * date field decodes into a kotlinx.datetime Instant.
 */
@Serializable
data class EventAllocationResponse(
    @SerialName("_links") val links: EventAllocationLinks? = null,
    @SerialName("_embedded") val embedded: HalAllocationEmbedded? = null,
    val id: Long? = null,
    val title: String? = null,
    val status: Int? = null,
    val eventId: Long? = null,
    val isFull: Boolean? = null,
    val timezone: Int? = null,
    val startCountdownDate: Instant? = null,
    val signUpDeadlineDate: Instant? = null,
    val signUpStartDate: Instant? = null,
    val raffleDate: Instant? = null,
    val reservationCloseDate: Instant? = null,
    val eventStartDate: Instant? = null,
    val eventEndDate: Instant? = null,
    val eligibilityBeacons: List<EventBeaconResponse> = emptyList(),
    val numberOfInvites: Int? = null,
    val entryFee: Int? = null,
    val participationCount: Int? = null,
    val slots: Int? = null,
)
