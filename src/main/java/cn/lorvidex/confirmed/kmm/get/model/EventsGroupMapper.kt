/*
 * Turns an EventResponse into the list model (EventModel) or the detail model (EventDetailModel).
 * Both mappers first fold all allocations into one TimeModel: the earliest start dates and the
 * latest end dates. That TimeModel drives the displayed dates and the reservation status. Times
 * are checked with isFuture against the first allocation timezone found, but formatted as text in
 * the device's default zone. The detail mapper also decodes per-language gallery and terms-link
 * JSON from the metadata map.
 */
package cn.lorvidex.confirmed.kmm.get.model

import cn.lorvidex.confirmed.kmm.event.model.response.EventAllocationResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationStatus
import cn.lorvidex.confirmed.kmm.event.model.response.EventResponse
import cn.lorvidex.confirmed.kmm.injector.KMMHelper
import cn.lorvidex.confirmed.kmm.utils.isFuture
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json

fun EventResponse.mapToDetailModel(): EventDetailModel {
    val metaGalleryList = metadata.getGalleries()
    val tcLinksList = metadata.getTcLinks()
    val timeModel = getTimeSlot()

    return EventDetailModel(
        id = id?.toString(),
        image = links?.img?.href,
        title = title,
        description = description,
        address = this.getAddress(),
        reservationStatus = getReservationStatus(timeModel),
        startDate = timeModel.eventStartDateStr,
        endDate = timeModel.eventEndDateStr,
        allocations = getAllocations(),
        selectedAllocationTime = getAllocationTime(),
        signUpClosed = timeModel.signUpEndDate?.let { it.isFuture(getTimeZoneOffset()) } != true,
        tcLinks = tcLinksList,
        metaGalleries = metaGalleryList
    )
}

fun EventResponse.mapToModel(): EventModel {
    val timeModel = getTimeSlot()

    return EventModel(
        id = id?.toString(),
        image = links?.img?.href,
        name = title,
        address = this.getAddress(),
        reservationStatus = getReservationStatus(timeModel),
        startDate = timeModel.eventStartDateStr,
        endDate = timeModel.eventEndDateStr,
        selectedAllocationTime = getAllocationTime()
    )
}

/**
 * Keeps only allocations that have both a start date and an id, so the -1 fallback below is never
 * reached.
 */
private fun EventResponse.getAllocations(): List<EventAllocationDetail>? {
    return embedded?.allocations?.filter {
        (it.eventStartDate != null) && (it.id != null)
    }?.map {
        EventAllocationDetail(
            id = it.id ?: -1,
            date = it.eventStartDate?.toLocalDateTime(TimeZone.currentSystemDefault()).toString(),
            enable = it.isAllocationEnable()
        )
    }
}

/**
 * With an explicit id, finds that allocation; otherwise finds the one the current reservation
 * points to. Returns its start time as local text, or null if none matches.
 */
fun EventResponse.getAllocationTime(allocationId: Long? = null): String? {
    return embedded?.allocations?.find {
        if (allocationId != null) {
            (allocationId == it.id)
        } else {
            (this.reservation?.allocationId == it.id)
        }
    }?.eventStartDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.toString()
}

/**
 * Tie values (>= / <=) just replace an equal instant. For example, allocations running 10:00–12:00
 * and 09:00–18:00 give a start of 09:00 and an end of 18:00. With no dates, the strings are empty.
 */
private fun EventResponse.getTimeSlot(): TimeModel {
    var eventStartDate: Instant? = null
    var eventEndDate: Instant? = null
    var startSignup: Instant? = null
    var endSignup: Instant? = null

    // Earliest start dates and latest end dates across all allocations
    embedded?.allocations?.forEach {
        val start = it.eventStartDate
        if (start != null && eventStartDate.let { current -> current == null || current.epochSeconds >= start.epochSeconds }) {
            eventStartDate = start
        }
        val end = it.eventEndDate
        if (end != null && eventEndDate.let { current -> current == null || current.epochSeconds <= end.epochSeconds }) {
            eventEndDate = end
        }
        val signUpStart = it.signUpStartDate
        if (signUpStart != null && startSignup.let { current -> current == null || current.epochSeconds >= signUpStart.epochSeconds }) {
            startSignup = signUpStart
        }
        val signUpEnd = it.signUpDeadlineDate
        if (signUpEnd != null && endSignup.let { current -> current == null || current.epochSeconds <= signUpEnd.epochSeconds }) {
            endSignup = signUpEnd
        }
    }

    return TimeModel(
        eventStartDate = eventStartDate,
        eventEndDate = eventEndDate,
        signUpStartDate = startSignup,
        signUpEndDate = endSignup,
        eventStartDateStr = eventStartDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.toString() ?: "",
        eventEndDateStr = eventEndDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.toString() ?: "",

    )
}

/**
 * Returns the first non-empty location address, walking allocations and their locations in order.
 */
private fun EventResponse.getAddress(): String? {
    embedded?.allocations?.forEach{
        it.embedded?.locations?.forEach { location ->
            if (!location.address.isNullOrEmpty()) {
                return location.address
            }
        }
    }
    return null
}

/**
 * A null sign-up start disables the allocation. A null deadline leaves it enabled, since only an
 * explicit past deadline fails the check.
 */
private fun EventAllocationResponse.isAllocationEnable(): Boolean {
    return (this.isFull != true) &&
            (this.signUpStartDate?.isFuture(this.timezone) == false) &&
            (this.signUpDeadlineDate?.isFuture(this.timezone) != false)
}

/**
 * Offset of the first allocation that has one; null when no allocation carries a timezone.
 */
private fun EventResponse.getTimeZoneOffset(): Int? {
    return embedded?.allocations?.firstOrNull {
        it.timezone != null
    }?.timezone
}

private fun EventResponse.getReservationStatus(time: TimeModel): EventReservationType {
    with (time) {
        val offset = getTimeZoneOffset()

        // Branch order decides the result. A WON reservation is checked before the deadline, so a
        // winner stays RESERVED after sign-up closes. A missing event end date yields CLOSED.
        return when {
            signUpStartDate?.isFuture(offset) == true -> EventReservationType.NOT_STARTED
            eventEndDate?.isFuture(offset) != true -> EventReservationType.CLOSED
            this@getReservationStatus.reservation?.status == EventReservationStatus.WON -> EventReservationType.RESERVED
            signUpEndDate?.isFuture(offset) != true -> EventReservationType.RESERVATION_CLOSED
            this@getReservationStatus.isEventFull == true -> EventReservationType.FULL
            // An unsigned user whose sign-up window is open sees RESERVABLE only if some
            // allocation passes isAllocationEnable; otherwise NOT_STARTED. A null reservation or
            // any other status falls to INVALID.
            this@getReservationStatus.reservation?.status == EventReservationStatus.NOT_SIGNED_UP -> {
                val isAnyConsiderable = this@getReservationStatus.getAllocations()?.any { it.enable } == true
                if (isAnyConsiderable) EventReservationType.RESERVABLE else EventReservationType.NOT_STARTED
            }
            else -> EventReservationType.INVALID
        }
    }
}

private fun Map<String, String>.getGalleries(): List<EventMetaGallery>? {
    // Picks the Chinese or English metadata entry. A missing key gives null.
    val key = if (KMMHelper.kmmProvider.isLanguageChinese) "contentImages" else "contentImages_En"
    return get(key)?.let {
        // Malformed JSON yields null instead of failing the whole mapping.
        try {
            Json.decodeFromString<List<EventMetaGallery>>(it)
        } catch (_: Exception) {
            null
        }
    }
}

private fun Map<String, String>.getTcLinks(): List<TcLinkModel>? {
    // Same language-keyed lookup and lenient decoding as getGalleries, for terms links.
    val key = if (KMMHelper.kmmProvider.isLanguageChinese) "tcLinks" else "tcLinks_En"
    return get(key)?.let {
        try {
            Json.decodeFromString<List<TcLinkModel>>(it)
        } catch (_: Exception) {
            null
        }
    }
}
