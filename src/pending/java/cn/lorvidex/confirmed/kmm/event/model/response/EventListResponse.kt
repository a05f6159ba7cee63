package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @FileName:
 *    cn.lorvidex.confirmed.kmm.event.model.response.EventListResponse.kt
 * @Description: response for get event list
 */

@Serializable
internal data class EventListResponse (
    @SerialName(value = "_embedded") val embeddedEvents: EmbeddedEvents? = null
)
