/*
 * Groups event models under an optional id and title, with an empty list by default.
 */
package cn.lorvidex.confirmed.kmm.event.model

data class EventGroupModel(
    val id: String? = null,
    val title: String? = null,
    val events: List<EventModel> = emptyList(),
)
