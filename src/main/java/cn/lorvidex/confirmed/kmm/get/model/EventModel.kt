/*
 * Plain data holder for one event's summary fields, filled by the mapper's mapToModel.
 */
package cn.lorvidex.confirmed.kmm.get.model

data class EventModel(
    val id: String? = null,
    val image: String?,
    val name: String?,
    val startDate: String?,
    val endDate: String?,
    val address: String? = null,
    val reservationStatus: EventReservationType,
    val selectedAllocationTime: String?
)
