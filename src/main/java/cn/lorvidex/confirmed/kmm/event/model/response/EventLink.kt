/*
 * Models a serializable link as an href paired with a name.
 */
package cn.lorvidex.confirmed.kmm.event.model.response

import kotlinx.serialization.Serializable

/**
 * Either field may be absent from the input and then decodes as null.
 */
@Serializable
data class EventLink(
    val href: String? = null,
    val name: String? = null
)
