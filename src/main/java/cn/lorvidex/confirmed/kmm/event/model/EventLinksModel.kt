/*
 * Carries an event's optional link strings, such as share, image, terms and privacy URLs.
 */
package cn.lorvidex.confirmed.kmm.event.model

data class EventLinksModel(
    val self: String?,
    val shareUrl: String?,
    val templateUrl: String?,
    val eligibilityGeofence: String?,
    val image: String?,
    val termsAndConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val communityEvents: String?,
)
