/*
 * Time range with optional ends, each serialized as an ISO-8601 instant.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class AppliedDateRange(
    @Serializable(with = InstantIso8601Serializer::class)
    val from: Instant? = null,

    @Serializable(with = InstantIso8601Serializer::class)
    val to: Instant? = null,
)
