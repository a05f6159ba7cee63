/*
 * Loads an event group with the details of each of its events, and fetches a voucher for one
 * event, each as a state flow. loadingData gets the group, starts one detail request per event
 * through getEventDetail, waits until no detail result is Outcome.Progress, then stores the sorted
 * group and publishes it. getEventVoucher reads that stored group for the voucher's title, date
 * and address, so those stay null until a load has succeeded. All requests run in viewModelScope
 * on the IO dispatcher.
 */
package cn.lorvidex.confirmed.kmm.get

import app.annotations.BinaryMethodMarker
import cn.lorvidex.confirmed.kmm.event.GetEventsRepository
import cn.lorvidex.confirmed.kmm.event.model.response.EventResponse
import cn.lorvidex.confirmed.kmm.get.model.EventReservationType
import cn.lorvidex.confirmed.kmm.get.model.EventsGroupModel
import cn.lorvidex.confirmed.kmm.get.model.VoucherModel
import cn.lorvidex.confirmed.kmm.get.model.mapToModel
import cn.lorvidex.confirmed.kmm.model.Outcome
import cn.lorvidex.confirmed.kmm.sharedViewModel.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EventsGroupViewModel(scope: CoroutineScope?) : SharedViewModel(scope) {

    private val repository = GetEventsRepository()

    private val _response: MutableStateFlow<Outcome<EventsGroupModel>> =
        MutableStateFlow(Outcome.loading(false))
    private val _voucherResponse: MutableStateFlow<Outcome<VoucherModel>> =
        MutableStateFlow(Outcome.loading(false))

    /**
     * Last successfully built group, kept so getVoucherModel can look up event fields by id.
     */
    private var _eventsGroupModel: EventsGroupModel? = null

    @BinaryMethodMarker
    val eventsGroupState: StateFlow<Outcome<EventsGroupModel>> = _response

    @BinaryMethodMarker
    val voucherState: StateFlow<Outcome<VoucherModel>> = _voucherResponse

    /**
     * True until the first loadingData coroutine ends; after that, loading and failure states are
     * no longer published, so a failed reload leaves the previous result visible.
     */
    private var isInitialization = true

    /**
     * Returns a flow that starts as loading and then gets exactly one success or failure; a null
     * repository result counts as failure.
     */
    private fun getEventDetail(eventId: String): StateFlow<Outcome<EventResponse>> {
        val response: MutableStateFlow<Outcome<EventResponse>> = MutableStateFlow(Outcome.loading())
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                repository.getEvents(eventId)?.let {
                    Outcome.success(it)
                } ?: Outcome.failure(Exception())
            } catch (e: Exception) {
                Outcome.failure(e)
            }
            response.emit(result)
            // Ends this coroutine after its single emission.
            cancel()
        }
        return response
    }

    private fun getVoucherModel(
        voucher: String,
        eventId: String,
    ): VoucherModel {
        // With no loaded group or no event matching the id, title, startDate and address are all
        // null.
        val selectedEvent = _eventsGroupModel?.eventList?.firstOrNull { it.id == eventId }
        return VoucherModel(
            token = voucher,
            title = selectedEvent?.name,
            startDate = selectedEvent?.selectedAllocationTime,
            address = selectedEvent?.address,
        )
    }

    fun getEventVoucher(eventId: String) {
        _voucherResponse.value = Outcome.loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A missing response or a missing token is published as failure.
                repository.getEventVoucher(eventId)?.token?.let {
                    _voucherResponse.value = Outcome.success(getVoucherModel(it, eventId))
                } ?: run {
                    _voucherResponse.value = Outcome.failure(Exception())
                }
            } catch (e: Exception) {
                _voucherResponse.value = Outcome.failure(e)
            }
        }
    }

    fun loadingData(groupId: String) {
        if (isInitialization) _response.value = Outcome.loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getEventGroup(groupId)
                response?.embeddedEvents?.events?.let { events ->
                    val combineEvents: List<Flow<Outcome<EventResponse>>> = events.map {
                        // An event without an id is still requested, using an empty id.
                        getEventDetail(it.id?.toString() ?: "")
                    }
                    if (combineEvents.isEmpty()) {
                        _response.value = Outcome.failure(Exception())
                    } else {
                        // combine waits until every detail flow has emitted and yields null while
                        // any result is still Outcome.Progress; failed details are dropped, so the
                        // group lists only events that loaded.
                        val eventsGroup = combine(*combineEvents.toTypedArray()) { list ->
                            if (list.find { it is Outcome.Progress } != null) return@combine null

                            // Sorting by date before the partition keeps date order inside each
                            // half; for example A (date 1, not reserved), B (date 2, reserved) and
                            // C (date 3, reserved) come out as B, C, A.
                            return@combine list.filterIsInstance<Outcome.Success<EventResponse>>()
                                .map { it.data.mapToModel() }.sortedBy { it.startDate }
                                .partition { it.reservationStatus == EventReservationType.RESERVED }
                                .run {
                                    first + second
                                }
                        }.dropWhile {
                            it == null
                        }
                        // first() suspends until combine yields the first non-null list.
                        eventsGroup.first().let { list ->
                            _eventsGroupModel = EventsGroupModel(
                                id = response.id,
                                title = response.title,
                                eventList = list
                            )
                            _response.value = Outcome.success(_eventsGroupModel!!)
                        }
                    }
                } ?: run {
                    // A missing group or event list only shows as failure on the first load.
                    if (isInitialization) _response.value = Outcome.failure(Exception())
                }
            } catch (e: Exception) {
                if (isInitialization) _response.value = Outcome.failure(e)
            }
            // Cleared after success and after a caught failure alike.
            isInitialization = false
        }
    }

}
