/*
 * Lists the voucher kinds, each with a numeric code and a string key.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.EventVoucherTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = EventVoucherTypeSerializer::class)
enum class EventVoucherType(val value: Int, val key: String) {
    QR(1, "qr"),
    TEXT(2, "text"),
    URL(3, "url"),
    LOCKER(5, "locker"),
    /**
     * UNKNOWN uses code 0 and is the default type in EventVoucherResponse.
     */
    UNKNOWN(0, "unknown")
}
