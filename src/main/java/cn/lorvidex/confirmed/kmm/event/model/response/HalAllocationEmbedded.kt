/*
 * Carries an allocation's embedded locations and geo points, each list nullable and null when
 * absent.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HalAllocationEmbedded(
        val locations: List<EventLocation>? = null,
        @SerialName("geoPoints")
        val geopoints: List<EventCoordinateResponse>? = null
)
