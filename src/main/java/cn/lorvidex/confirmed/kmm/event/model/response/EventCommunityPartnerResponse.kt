/*
 * Models an event community partner for kotlinx serialization. Every property has a default, so
 * keys missing from the payload decode as null, and a missing role decodes as UNKNOWN.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

@Serializable
data class EventCommunityPartnerResponse(
    val description: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val image: String? = null,
    val jobTitle: String? = null,
    val lastName: String? = null,
    val socials: Socials? = null,
    val role: EventCommunityPartnerRole = EventCommunityPartnerRole.UNKNOWN,
    val displayRole: String? = null,
) {

    /**
     * Socials wraps Instagram, so reading a username means passing two nullable levels.
     */
    @Serializable
    data class Socials(
        val instagram: Instagram? = null,
    ) {
        @Serializable
        data class Instagram(
            val username: String? = null,
        )
    }
}
