/*
 * Carries one event allocation slot: an id, a date string, and an enabled flag.
 */
package cn.lorvidex.confirmed.kmm.get.model

data class EventAllocationDetail(val id: Long, val date: String, val enable: Boolean)
