/*
 * Maps EventReservationStatus to and from a bare integer, described to formats as an INT primitive
 * named EventReservationStatus. Decoding reads one int and defers to
 * EventReservationStatus.fromValue, and encoding writes the entry's status field. A value survives
 * a round trip only when that field and fromValue agree.
 */
package cn.lorvidex.confirmed.kmm.event.serializer

import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ReservationStatusSerializer : KSerializer<EventReservationStatus> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): EventReservationStatus {
        return EventReservationStatus.fromValue(decoder.decodeInt())
    }

    override fun serialize(encoder: Encoder, value: EventReservationStatus) {
        encoder.encodeInt(value.status)
    }

    private const val SERIAL_NAME = "EventReservationStatus"
}
