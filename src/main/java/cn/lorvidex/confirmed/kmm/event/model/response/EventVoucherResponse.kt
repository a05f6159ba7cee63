/*
 * Holds one voucher from an event response, made up of its links, token and type, each of which is
 * optional.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import cn.lorvidex.confirmed.kmm.event.serializer.EventVoucherTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventVoucherResponse(
        @SerialName("_links")
        val links: EventLinksResponse? = null,
        val token: String? = null,
        @Serializable(EventVoucherTypeSerializer::class)
        val type: EventVoucherType = EventVoucherType.UNKNOWN
)
