/*
 * Holds one event location read from a response with kotlinx.serialization. Every field is
 * nullable and defaults to null, so a property missing from the input decodes as null rather than
 * failing.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.EventLocationTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Only the type field uses a custom serializer, EventLocationTypeSerializer, in place of its
 * default one. Every other field uses the standard serializer for its type.
 */
@Serializable
data class EventLocation(
    val spotId: String? = null,
    val id: Long? = null,
    val adidasStoreId: String? = null,
    val name: String? = null,
    val beaconUuid: String? = null,
    val detectionRadiusInM: Double? = null,
    val address: String? = null,
    val zip: String? = null,
    val state: String? = null,
    val phone: String? = null,
    val coordinates: EventCoordinateResponse? = null,
    val country: String? = null,
    val city: String? = null,
    val timezoneOffset: Int? = null,
    @Serializable(with = EventLocationTypeSerializer::class)
    val type: EventLocationType? = null
)
