/*
 * Holds one event location's identity, address, contact and time-zone details as an immutable
 * value whose kind comes from EventLocationType.
 */
package cn.lorvidex.confirmed.kmm.event.model

import cn.lorvidex.confirmed.kmm.event.model.response.EventLocationType

/**
 * As a data class, equality and hashing use all eleven properties, so instances with identical
 * values compare equal.
 */
data class EventLocationModel(
    val id: Long,
    val adidasStoreId: String?,
    val name: String,
    val zip: String?,
    val address: String,
    val state: String,
    val phone: String,
    val country: String,
    val city: String,
    val timezoneOffset: Int?,
    val type: EventLocationType
)
