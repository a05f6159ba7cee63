/*
 * Maps integer event-type codes to named enum constants, which are read and written through
 * EventTypeSerializer.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.EventTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = EventTypeSerializer::class)
enum class EventType(val type: Int) {
    UNKNOWN(-1), DRAW(0), FCFS(1), OPEN(2), SERVICE(3), DROP(4),
    OPEN_WITH_PARTICIPATION(7), ADIDAS_RUNNERS(8);

    companion object {
        fun fromValue(type: Int): EventType {
            // Unmatched codes, such as 5 or 6, fall back to UNKNOWN instead of throwing.
            return values().firstOrNull { it.type == type } ?: UNKNOWN
        }
    }
}
