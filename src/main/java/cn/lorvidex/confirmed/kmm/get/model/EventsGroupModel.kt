/*
 * Groups events under an optional id and title for list display.
 */
package cn.lorvidex.confirmed.kmm.get.model

data class EventsGroupModel(
    val id: String? = null,
    val title: String? = null,
    val eventList: List<EventModel>? = null,
)
