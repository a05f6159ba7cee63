/*
 * Converts event network responses into the app's event models, replacing missing values with
 * fixed defaults. A group response maps each embedded event through toEventModel, which builds its
 * reservation, allocations, links and gallery through the other mappers here, then computes the
 * event's state. Allocation mapping also builds the location models inline. The voucher mapper
 * stands alone.
 */
package cn.lorvidex.confirmed.kmm.event.extensions

import cn.lorvidex.confirmed.kmm.event.model.EventAllocationModel
import cn.lorvidex.confirmed.kmm.event.model.EventGroupModel
import cn.lorvidex.confirmed.kmm.event.model.EventLinksModel
import cn.lorvidex.confirmed.kmm.event.model.EventLocationModel
import cn.lorvidex.confirmed.kmm.event.model.EventModel
import cn.lorvidex.confirmed.kmm.event.model.EventReservationModel
import cn.lorvidex.confirmed.kmm.event.model.EventVoucherModel
import cn.lorvidex.confirmed.kmm.event.model.createState
import cn.lorvidex.confirmed.kmm.event.model.response.EventAllocationResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventCategory
import cn.lorvidex.confirmed.kmm.event.model.response.EventGroupResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventLink
import cn.lorvidex.confirmed.kmm.event.model.response.EventLinksResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventLocationType
import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventType
import cn.lorvidex.confirmed.kmm.event.model.response.EventVoucherResponse

/**
 * Links without an href are dropped, and a null list yields an empty list rather than null.
 */
internal fun mapImages(images: List<EventLink>?) = images?.mapNotNull { it.href } ?: emptyList()

/**
 * A missing embedded block or event list gives the group an empty event list.
 */
internal fun EventGroupResponse.toEventGroupModel() = EventGroupModel(
    id,
    title,
    embeddedEvents?.events?.map { it.toEventModel() }.orEmpty()
)

/**
 * A missing id becomes 0, title becomes empty, type UNKNOWN, category OTHER and isFavorite false.
 * A missing isEventFull counts as full. Voucher availability is true only when a voucher link is
 * present. Allocations stay null, not empty, when the embedded block is absent.
 */
internal fun EventResponse.toEventModel(): EventModel {
    val eventModel = EventModel(
        id = id ?: 0L,
        title = title.orEmpty(),
        description = description,
        eventStartDate = eventStartDate,
        eventEndDate = eventEndDate,
        startCountdownDate = startCountdownDate,
        raffleDate = raffleDate,
        signUpStartDate = signUpStartDate,
        signUpDeadlineDate = signUpDeadlineDate,
        publishedFromDate = publishedFromDate,
        gallery = mapImages(links?.gallery),
        type = type ?: EventType.UNKNOWN,
        reservationModel = reservation?.toEventReservationModel(),
        allocations = embedded?.allocations?.map { it.toEventAllocationModel() },
        links = links?.toEventLinks(),
        metadata = metadata,
        isFavorite = isFavorite ?: false,
        isVoucherAvailable = links?.voucher != null,
        sourceId = sourceId,
        participationMetaDataKeys = participationMetaDataKeys,
        isEventFull = isEventFull ?: true,
        category = category ?: EventCategory.OTHER,
        slug = slug
    )
    // The state is computed from the finished model, so it is assigned after construction, once
    // every other field is set.
    eventModel.eventStateModel = eventModel.createState()
    return eventModel
}

/**
 * Every field is copied as is, with no defaults, so nulls in the response stay null.
 */
internal fun EventReservationResponse.toEventReservationModel() = EventReservationModel(
    eventId = eventId,
    allocationId = allocationId,
    locationId = locationId,
    status = status,
    time = time,
    timeUtc = timeUtc,
    slotDurationMin = slotDurationMin,
    inviteCode = inviteCode,
    inviteShareURL = inviteShareURL
)

/**
 * self is read without a null check, while every other link becomes null when it is absent from
 * the response.
 */
internal fun EventLinksResponse.toEventLinks() = EventLinksModel(
    self = self.href,
    shareUrl = this.shareUrl?.href,
    generalTemplate = this.generalTemplate?.href,
    eligibilityGeofence = this.eligibilityGeofence?.href,
    img = this.img?.href,
    termsAndConditions = this.termsAndConditions?.href,
    privacyPolicy = this.privacyPolicy?.href,
    communityEvents = this.communityEvents?.href
)

/**
 * A missing id, eventId or timezone becomes 0. A missing isFull is treated as full, so isRsvpFull
 * is true.
 */
internal fun EventAllocationResponse.toEventAllocationModel() = EventAllocationModel(
    id = id ?: 0,
    title = title.orEmpty(),
    eventId = eventId ?: 0,
    timezone = timezone ?: 0,
    signUpStartDate = signUpStartDate,
    signUpDeadlineDate = signUpDeadlineDate,
    startCountdownDate = startCountdownDate,
    raffleDate = raffleDate,
    reservationCloseDate = reservationCloseDate,
    eventStartDate = eventStartDate,
    eventEndDate = eventEndDate,
    isRsvpFull = isFull ?: true,
    numberOfInvites = numberOfInvites,
    entryFee = entryFee,
    participationCount = participationCount,
    slots = slots,
    locations = embedded?.locations?.map {
        // A missing location id becomes 0 and missing text fields become empty strings. A missing
        // type becomes UNKNOWN.
        EventLocationModel(
            id = it.id ?: 0L,
            adidasStoreId = it.adidasStoreId,
            name = it.name.orEmpty(),
            zip = it.zip.orEmpty(),
            address = it.address.orEmpty(),
            state = it.state.orEmpty(),
            phone = it.phone.orEmpty(),
            country = it.country.orEmpty(),
            city = it.city.orEmpty(),
            timezoneOffset = it.timezoneOffset,
            type = (it.type ?: EventLocationType.UNKNOWN)
        )
    }.orEmpty()
)

/**
 * The voucher code is taken from the response's type field, and the token is copied as the voucher
 * token.
 */
internal fun EventVoucherResponse.toVoucherModel() = EventVoucherModel(
    voucherToken = token,
    voucherCode = type
)
