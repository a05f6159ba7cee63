/*
 * Holds one event's data (schedule instants, type, category, reservation, allocations, links, fees
 * and participation state) along with predicates that classify the event from its type and state.
 * eventStateModel is the only mutable property, so an event's state can be replaced after
 * construction while every other field stays fixed.
 */
package cn.lorvidex.confirmed.kmm.event.model

import cn.lorvidex.confirmed.kmm.event.model.response.EventCategory
import cn.lorvidex.confirmed.kmm.event.model.response.EventType
import kotlinx.datetime.Instant

/**
 * Every field except id has a default, so an event can be built from an id alone; such an event
 * counts as full, has type UNKNOWN and has category OTHER.
 */
data class EventModel(
    val id: Long,
    val name: String = "",
    val description: String? = null,
    val eventStartDate: Instant? = null,
    val eventEndDate: Instant? = null,
    val startCountdownDate: Instant? = null,
    val drawDate: Instant? = null,
    val signUpStartDate: Instant? = null,
    val signUpDeadlineDate: Instant? = null,
    val publishedFromDate: Instant? = null,
    val images: List<String> = emptyList(),
    val type: EventType = EventType.UNKNOWN,
    var eventStateModel: EventStateModel? = null,
    val eventReservationModel: EventReservationModel? = null,
    val allocations: List<EventAllocationModel>? = null,
    val selectedLocationId: Long? = null,
    val eventLinks: EventLinksModel? = null,
    val metadata: Map<String, String> = emptyMap(),
    val parameters: Map<String, String> = emptyMap(),
    val isFavorite: Boolean = false,
    val voucherSupport: Boolean = false,
    val sourceId: String? = null,
    val participationMetaDataKeys: List<String> = emptyList(),
    val minEntryFee: Int = 0,
    val maxEntryFee: Int = 0,
    val isEventFull: Boolean = true,
    val category: EventCategory = EventCategory.OTHER,
    val slug: String? = null
) {

    // Allocation chosen in the reservation, if any
    val selectedAllocationId: Long?
        get() = eventReservationModel?.allocationId

    /**
     * Only the Won state counts as participating; any other state, or null, gives false.
     */
    fun isParticipating():Boolean = eventStateModel is EventStateModel.Won
    /**
     * Compares only against Closed, so an event whose state is still null counts as available.
     */
    fun isEventAvailable() = eventStateModel != EventStateModel.Closed
    fun isOpenWithParticipationEvent(): Boolean = type == EventType.OPEN_WITH_PARTICIPATION
    /**
     * A DRAW-type event without a drawDate is not treated as a draw event.
     */
    fun isDrawEvent(): Boolean = type == EventType.DRAW && drawDate != null
    fun isFcfsEvent(): Boolean = type == EventType.FCFS
    fun isServiceEvent(): Boolean = type == EventType.SERVICE
    fun isAdidasRunners(): Boolean = type == EventType.ADIDAS_RUNNERS
}
