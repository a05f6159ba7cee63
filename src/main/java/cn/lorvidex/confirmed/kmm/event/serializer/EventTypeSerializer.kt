/*
 * Maps EventType to and from a bare integer. Decoding reads one int and lets EventType.fromValue
 * pick the entry, and encoding writes the entry's type field. A decoded value re-encodes to the
 * same number only when fromValue matches on that field.
 */
package cn.lorvidex.confirmed.kmm.event.serializer

import cn.lorvidex.confirmed.kmm.event.model.response.EventType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventTypeSerializer : KSerializer<EventType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): EventType {
        return EventType.fromValue(decoder.decodeInt())
    }

    override fun serialize(encoder: Encoder, value: EventType) {
        encoder.encodeInt(value.type)
    }

    private const val SERIAL_NAME = "EventType"
}
