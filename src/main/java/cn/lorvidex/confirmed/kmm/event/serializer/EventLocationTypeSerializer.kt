/*
 * Maps EventLocationType to and from a bare integer, so the field is written as a number rather
 * than as an object. Decoding reads one int and passes it to EventLocationType.mapFromGateway, and
 * encoding writes gwValue. A value survives a round trip only when that mapping returns the entry
 * that owns each gwValue.
 */
package cn.lorvidex.confirmed.kmm.event.serializer

import cn.lorvidex.confirmed.kmm.event.model.response.EventLocationType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventLocationTypeSerializer : KSerializer<EventLocationType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): EventLocationType {
        return EventLocationType.mapFromGateway(decoder.decodeInt())
    }

    override fun serialize(encoder: Encoder, value: EventLocationType) {
        encoder.encodeInt(value.gwValue)
    }

    private const val SERIAL_NAME = "EventLocationType"
}
