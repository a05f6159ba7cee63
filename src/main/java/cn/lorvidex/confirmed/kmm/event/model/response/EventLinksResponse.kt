/*
 * Holds the set of links in an event response, decoded with kotlinx.serialization, where only self
 * must be present.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional keys missing from the JSON decode as null, and the JSON key share fills shareUrl.
 */
@Serializable
data class EventLinksResponse(
    val self: EventLink,
    val img: EventLink? = null,
    @SerialName("share")
    val shareUrl: EventLink? = null,
    val generalTemplate: EventLink? = null,
    val eligibilityGeofence: EventLink? = null,
    val gallery: List<EventLink>? = null,
    val voucher: EventLink? = null,
    val termsAndConditions: EventLink? = null,
    val privacyPolicy: EventLink? = null,
    val communityEvents: EventLink? = null,
)
