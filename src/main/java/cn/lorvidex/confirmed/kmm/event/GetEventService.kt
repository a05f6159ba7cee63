/*
 * Defines typed Ktor resource routes under /events, where each nested class holds its parent so
 * paths join, for example Leave(Event(eventId = "7")) resolves to /events/7/leave.
 */
package cn.lorvidex.confirmed.kmm.event

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
@Resource("/events")
class GetEventService {
    @Serializable
    @Resource("/{eventId}")
    class Event(val parent: GetEventService = GetEventService(), val eventId: String) {

        @Serializable
        @Resource("/leave")
        class Leave(val parent: Event)

        @Serializable
        @Resource("/participate")
        class Participate(val parent: Event)

        @Serializable
        @Resource("/voucher")
        class Voucher(val parent: Event)
    }

    @Serializable
    @Resource("/event-groups/{eventGroupId}")
    class EventGroup(val parent: GetEventService = GetEventService(), val eventGroupId: String)

    /**
     * fromDate and toDate appear in no path template, so Ktor sends them as query parameters, as
     * in /events/participations?fromDate=...
     */
    @Serializable
    @Resource("/participations")
    class ParticipatedEvents(
        val parent: GetEventService = GetEventService(),
        val fromDate: String? = null, val toDate: String? = null
    )
}
