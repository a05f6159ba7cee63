/*
 * Maps the gateway's integer location type to an enum, falling back to UNKNOWN when the value is
 * null or matches no entry; serialization goes through EventLocationTypeSerializer.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.EventLocationTypeSerializer
import kotlinx.serialization.Serializable

/**
 * @FileName:
 *    cn.lorvidex.confirmed.kmm.event.model.response.EventLocationType.kt
 */
@Serializable(with = EventLocationTypeSerializer::class)
enum class EventLocationType(val gwValue: Int) { //0 Store 1 location
    UNKNOWN(-1),
    STORE(0),
    LOCATION(1);

    companion object {
        fun mapFromGateway(locationType: Int?): EventLocationType {
            if (locationType == null) return UNKNOWN
            // A value of 2 matches no entry and returns UNKNOWN, as -1 does.
            return values().find { it.gwValue == locationType } ?: UNKNOWN
        }
    }
}
