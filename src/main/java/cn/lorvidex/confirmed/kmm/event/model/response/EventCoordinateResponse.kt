/*
 * Serializable latitude/longitude pair; either coordinate may be missing and then stays null.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EventCoordinateResponse(
    val lat: Double? = null,
    val lng: Double? = null
)
