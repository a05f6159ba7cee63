/*
 * Bundles what an event detail screen needs: text fields, gallery images, terms links, allocation
 * slots, the chosen allocation time and reservation state.
 */
package cn.lorvidex.confirmed.kmm.get.model

/**
 * Only id and signUpClosed have defaults, so callers must pass every other field; signUpClosed
 * starts false.
 */
data class EventDetailModel(
    val id: String? = null,
    val image: String?,
    val title: String?,
    val description: String?,
    val address: String?,
    val startDate: String?,
    val endDate: String?,

    val metaGalleries: List<EventMetaGallery>?,

    val reservationStatus: EventReservationType,
    val tcLinks: List<TcLinkModel>?,
    val allocations: List<EventAllocationDetail>?,
    val selectedAllocationTime: String?,
    val signUpClosed: Boolean = false
)
