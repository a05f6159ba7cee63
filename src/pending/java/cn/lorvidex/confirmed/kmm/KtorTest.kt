/*
 * Exercises remote calls one method at a time, each as a suspend function. Some methods build a
 * URL from a base constant and call HttpManager directly, returning the response body either
 * decoded or as a raw string. The others delegate to one shared GetEventsRepository and map its
 * result to a model through extension functions. Numeric event IDs are turned into strings before
 * they reach the repository.
 */
package cn.lorvidex.confirmed.kmm

import app.annotations.BinaryMethodMarker
import cn.lorvidex.confirmed.kmm.data.CheckoutPageNote
import cn.lorvidex.confirmed.kmm.event.GetEventsRepository
import cn.lorvidex.confirmed.kmm.event.extensions.toEventGroupModel
import cn.lorvidex.confirmed.kmm.event.extensions.toEventModel
import cn.lorvidex.confirmed.kmm.event.extensions.toEventReservationModel
import cn.lorvidex.confirmed.kmm.event.extensions.toVoucherModel
import cn.lorvidex.confirmed.kmm.event.model.EventGroupModel
import cn.lorvidex.confirmed.kmm.event.model.EventModel
import cn.lorvidex.confirmed.kmm.event.model.EventReservationModel
import cn.lorvidex.confirmed.kmm.event.model.EventVoucherModel
import cn.lorvidex.confirmed.kmm.event.model.request.EventParticipateRequest
import io.ktor.client.call.body
import io.ktor.client.request.parameter

class KtorTest {
        /**
         * Created once per KtorTest and shared by every event method below.
         */
        private val getEventsRepository = GetEventsRepository()

        @BinaryMethodMarker
        suspend fun get(): CheckoutPageNote? {
                val url = "${BASE_URL}/config/checkout-page-note.json"
                return HttpManager.get(url).body<CheckoutPageNote>()
        }

        // Logs in with a fixed test phone number and SMS code
        @BinaryMethodMarker
        suspend fun login(): String {
                val url = "${ANA_URL}/v2/users/login/sms"
                return HttpManager.postForm(
                        url,
                        false,
                        true,
                ) {
                        // Both fields are added to the form body by the trailing lambda, and the
                        // reply is read back as a plain string.
                        append("phone", "10000000000")
                        append("smsOtp", "000000")
                }.body<String>()
        }

        @BinaryMethodMarker
        suspend fun getEvent(eventId: String): EventModel? {
                // The safe call skips mapping when the repository returns null, so callers get
                // null instead of an exception.
                return getEventsRepository.getEvents(eventId)?.toEventModel()
        }

        @BinaryMethodMarker
        suspend fun getEventGroup(groupId: String): EventGroupModel? {
                return getEventsRepository.getEventGroup(groupId)?.toEventGroupModel()
        }

        @BinaryMethodMarker
        suspend fun getOrderList(): String? {
                val url = "${ECP_URL}/o2ord/v1/orders"
                return HttpManager.get(url) {
                        // Asks for page 1 with a page size of 10; orderStatusCode is sent with an
                        // empty value rather than left out.
                        parameter("page", 1)
                        parameter("pageSize", 10)
                        parameter("orderStatusCode", "")
                }.body<String>()
        }

        @BinaryMethodMarker
        suspend fun participateEvent(eventId: Long, allocationId: Long, waitingList: Boolean): EventReservationModel? {
                // Only allocationId and waitingList go into the request object, while the event ID
                // is passed to the repository separately as a string.
                val request = EventParticipateRequest(allocationId, waitingList)
                return getEventsRepository.participate(eventId.toString(), request)?.toEventReservationModel()
        }

        @BinaryMethodMarker
        suspend fun getEventVoucher(eventId: Long): EventVoucherModel? {
               return getEventsRepository.getEventVoucher(eventId.toString())?.toVoucherModel()
        }

        @BinaryMethodMarker
        suspend fun getParticipatedEvents(): List<EventModel> {
                // A null response, embeddedEvents or events list all fall through to emptyList, so
                // this method never returns null.
                return getEventsRepository.getParticipatedEvents()?.embeddedEvents?.events?.map {
                        it.toEventModel()
                } ?: emptyList()
        }

        @BinaryMethodMarker
        suspend fun leaveEvent(eventId: Long): Boolean {
                // The repository's Boolean result is returned unchanged.
                return getEventsRepository.leaveEvent(eventId.toString())
        }

        @BinaryMethodMarker
        suspend fun getUserInfo(): String? {
                val url = "${CRM_URL}/member/query/Trilogy"
                return HttpManager.get(url).body<String>()
        }
}
