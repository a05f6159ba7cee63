/*
 * Holds one event decoded from a JSON response with kotlinx.serialization: link and embedded
 * objects, the event's texts, its schedule as ISO-8601 instants, and its reservation, community
 * and favourite data. Fields whose Kotlin names differ from the JSON keys are mapped with
 * SerialName, so renaming a property leaves the wire format unchanged.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.EventTypeSerializer
import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes to a fallback instead of
 * failing: null, an empty map or list, or NON_MEMBER for communityMemberStatus. Callers must
 * handle any date being null; a response without raffleDate, for example, gives raffleDate ==
 * null.
 */
@Serializable
data class EventResponse(
    @SerialName("_links") val links: EventLinksResponse? = null,
    @SerialName("_embedded") val embedded: EmbeddedInEventResponse? = null,
    val id: Long? = null,
    @Serializable(EventTypeSerializer::class) val type: EventType? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,

    /**
     * if field value empty, its field may not returned
     */
    @Serializable(InstantIso8601Serializer::class) val startCountdownDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val raffleDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val signUpDeadlineDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val signUpStartDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val reservationCloseDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val eventStartDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val eventEndDate: Instant? = null,
    @Serializable(InstantIso8601Serializer::class) val publishedFromDate: Instant? = null,
    val reservation: EventReservationResponse? = null,

    @SerialName("meta") val metadata: Map<String, String> = emptyMap(),
    @SerialName("favorite") val isFavorite: Boolean? = null,
    val sourceId: String? = null,
    @SerialName("isFull") val isEventFull: Boolean? = null,
    @SerialName("participationMetadataKeys") val participationMetaDataKeys: List<String> = emptyList(),
    val category: EventCategory? = null,
    @SerialName("communityPartners") val partners: List<EventCommunityPartnerResponse> = emptyList(),
    val communityMemberStatus: EventCommunityMemberStatus = EventCommunityMemberStatus.NON_MEMBER,
    val communityId: String? = null,
    val slug: String? = null
)
