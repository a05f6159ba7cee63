/*
 * Fetches and changes events through the GW endpoint over HTTP. Each suspend method builds a typed
 * route from GetEventService, lets Ktor's Resources plugin write it into a fresh request URL, puts
 * the endpoint's base path in front, sets the endpoint's protocol and host, and runs the request.
 * Event groups and single events use the authenticated client only when the user is logged in; the
 * other methods always use it and add HttpManager's extra header. A non-success status returns
 * null, or false from leaveEvent, instead of a decoded body.
 */
package cn.lorvidex.confirmed.kmm.event

import cn.lorvidex.confirmed.kmm.BaseRepository
import cn.lorvidex.confirmed.kmm.HttpManager
import cn.lorvidex.confirmed.kmm.event.model.request.EventParticipateRequest
import cn.lorvidex.confirmed.kmm.event.model.response.EventGroupResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventListResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventVoucherResponse
import io.ktor.client.call.body
import io.ktor.client.plugins.plugin
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import io.ktor.http.set
import io.ktor.resources.href

class GetEventsRepository : BaseRepository() {
    /**
     * Every method copies this into a local and takes the protocol, host and base path from it, so
     * changing it moves all six calls at once.
     */
    private val endpoint = HttpManager.Endpoint.GW

    suspend fun getEventGroup(groupId: String): EventGroupResponse? {
        val endpoint = this.endpoint
        val group = GetEventService.EventGroup(eventGroupId = groupId)
        // Logged-out users get noAuthHttpClient, so a group can still be read without a session.
        // The Resources plugin is then read from whichever client was picked.
        val client = if (HttpManager.authManager.isLogin()) HttpManager.httpClient else HttpManager.noAuthHttpClient
        val resources = client.plugin(Resources)
        val builder = HttpRequestBuilder()
        // href writes only the route's path and query into builder.url; scheme and host are
        // replaced on the next lines.
        href(resources.resourcesFormat, GetEventService.EventGroup.serializer(), group, builder.url)
        // Prefix the endpoint path and collapse duplicated slashes
        val path = (endpoint.path + "/" + builder.url.encodedPath).replace("///", "/").replace("//", "/")
        // Example: base path "/api/" plus "/" plus "/groups/7" gives "/api///groups/7". The triple
        // slash is replaced first, because replacing "//" alone would leave "//" behind. The
        // result is "/api/groups/7".
        builder.url.set(endpoint.protocol, endpoint.host, path = path)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        // Error statuses stop here, so callers see null rather than an attempt to decode an error
        // body into the model.
        if (!response.status.isSuccess()) {
            return null
        }
        return response.body<EventGroupResponse?>()
    }

    suspend fun getEventVoucher(eventId: String): EventVoucherResponse? {
        val endpoint = this.endpoint
        // Voucher wraps its parent Event, so the generated path is nested under the event's id.
        val voucher = GetEventService.Event.Voucher(GetEventService.Event(eventId = eventId))
        val client = HttpManager.httpClient
        val resources = client.plugin(Resources)
        val builder = HttpRequestBuilder()
        href(resources.resourcesFormat, GetEventService.Event.Voucher.serializer(), voucher, builder.url)
        // Prefix the endpoint path and collapse duplicated slashes
        val path = (endpoint.path + "/" + builder.url.encodedPath).replace("///", "/").replace("//", "/")
        builder.url.set(endpoint.protocol, endpoint.host, path = path)
        builder.method = HttpMethod.Get
        // The header is added to the builder before execute, because headers added after the
        // statement is built would not be sent.
        HttpManager.addAkamaiHeader(builder.headers)
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            return null
        }
        return response.body<EventVoucherResponse?>()
    }

    /**
     * Same flow as getEventGroup but for one event. Here the body is decoded as the non-null
     * EventResponse type.
     */
    suspend fun getEvents(eventId: String): EventResponse? {
        val endpoint = this.endpoint
        val event = GetEventService.Event(eventId = eventId)
        val client = if (HttpManager.authManager.isLogin()) HttpManager.httpClient else HttpManager.noAuthHttpClient
        val resources = client.plugin(Resources)
        val builder = HttpRequestBuilder()
        href(resources.resourcesFormat, GetEventService.Event.serializer(), event, builder.url)
        // Prefix the endpoint path and collapse duplicated slashes
        val path = (endpoint.path + "/" + builder.url.encodedPath).replace("///", "/").replace("//", "/")
        builder.url.set(endpoint.protocol, endpoint.host, path = path)
        builder.method = HttpMethod.Get
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            return null
        }
        return response.body<EventResponse>()
    }

    /**
     * Both dates are optional and are passed straight into the route object. How a null date
     * appears in the URL depends on the resource's serializer.
     */
    suspend fun getParticipatedEvents(
        fromDate: String? = null,
        toDate: String? = null
    ): EventListResponse? {
        val endpoint = this.endpoint
        val events = GetEventService.ParticipatedEvents(fromDate = fromDate, toDate = toDate)
        val client = HttpManager.httpClient
        val resources = client.plugin(Resources)
        val builder = HttpRequestBuilder()
        href(resources.resourcesFormat, GetEventService.ParticipatedEvents.serializer(), events, builder.url)
        // Prefix the endpoint path and collapse duplicated slashes
        val path = (endpoint.path + "/" + builder.url.encodedPath).replace("///", "/").replace("//", "/")
        builder.url.set(endpoint.protocol, endpoint.host, path = path)
        builder.method = HttpMethod.Get
        HttpManager.addAkamaiHeader(builder.headers)
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            return null
        }
        return response.body<EventListResponse?>()
    }

    /**
     * Sends a DELETE and reports only whether the status was a success; no response body is
     * decoded.
     */
    suspend fun leaveEvent(eventId: String): Boolean {
        val endpoint = this.endpoint
        val leave = GetEventService.Event.Leave(GetEventService.Event(eventId = eventId))
        val client = HttpManager.httpClient
        val resources = client.plugin(Resources)
        val builder = HttpRequestBuilder()
        href(resources.resourcesFormat, GetEventService.Event.Leave.serializer(), leave, builder.url)
        // Prefix the endpoint path and collapse duplicated slashes
        val path = (endpoint.path + "/" + builder.url.encodedPath).replace("///", "/").replace("//", "/")
        builder.url.set(endpoint.protocol, endpoint.host, path = path)
        builder.method = HttpMethod.Delete
        HttpManager.addAkamaiHeader(builder.headers)
        val response = HttpStatement(builder, client).execute()
        return response.status.isSuccess()
    }

    /**
     * POSTs the participation request and, on success, decodes the reservation the server returns.
     */
    suspend fun participate(eventId: String, request: EventParticipateRequest): EventReservationResponse? {
        val endpoint = this.endpoint
        val participate = GetEventService.Event.Participate(GetEventService.Event(eventId = eventId))
        val client = HttpManager.httpClient
        val resources = client.plugin(Resources)
        val builder = HttpRequestBuilder()
        href(resources.resourcesFormat, GetEventService.Event.Participate.serializer(), participate, builder.url)
        // Prefix the endpoint path and collapse duplicated slashes
        val path = (endpoint.path + "/" + builder.url.encodedPath).replace("///", "/").replace("//", "/")
        builder.url.set(endpoint.protocol, endpoint.host, path = path)
        builder.method = HttpMethod.Post
        HttpManager.addAkamaiHeader(builder.headers)
        // The request object becomes the POST body. It is set after the URL, method and header are
        // in place, just before the statement runs.
        builder.setBody(request)
        val response = HttpStatement(builder, client).execute()
        if (!response.status.isSuccess()) {
            return null
        }
        return response.body<EventReservationResponse?>()
    }
}
