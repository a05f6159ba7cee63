/*
 * Maps EventVoucherType to and from a bare integer. Encoding writes each entry's value field, and
 * decoding finds the entry again by a linear search over all entries.
 */
package cn.lorvidex.confirmed.kmm.event.serializer

import cn.lorvidex.confirmed.kmm.event.model.response.EventVoucherType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EventVoucherTypeSerializer : KSerializer<EventVoucherType> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(SERIAL_NAME, PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): EventVoucherType {
        // Read the value once; decoding inside the search would consume further input
        val decoded = decoder.decodeInt()
        // Picks the first entry, in declaration order, whose value equals the number. A number
        // that no entry carries decodes to UNKNOWN instead of failing, so re-encoding writes
        // UNKNOWN's value rather than the original number.
        return EventVoucherType.entries.find { it.value == decoded } ?: EventVoucherType.UNKNOWN
    }

    override fun serialize(encoder: Encoder, value: EventVoucherType) {
        encoder.encodeInt(value.value)
    }

    private const val SERIAL_NAME = "EventVoucherTypeSerializer"
}
