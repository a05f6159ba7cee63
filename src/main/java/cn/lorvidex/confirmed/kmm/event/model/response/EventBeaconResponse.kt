/*
 * Beacon identity holder; all four fields default to null when JSON omits them.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EventBeaconResponse(
    val uuid: String? = null,
    val major: Int? = null,
    val minor: Int? = null,
    val name: String? = null
)
