package cn.lorvidex.confirmed.kmm.get

import cn.lorvidex.confirmed.kmm.event.GetEventsRepository
import cn.lorvidex.confirmed.kmm.event.model.request.EventParticipateRequest
import cn.lorvidex.confirmed.kmm.event.model.response.EventResponse
import cn.lorvidex.confirmed.kmm.event.model.response.EventReservationStatus
import cn.lorvidex.confirmed.kmm.get.model.EventDetailModel
import cn.lorvidex.confirmed.kmm.get.model.EventReservationType
import cn.lorvidex.confirmed.kmm.get.model.getAllocationTime
import cn.lorvidex.confirmed.kmm.get.model.mapToDetailModel
import cn.lorvidex.confirmed.kmm.model.Outcome
import cn.lorvidex.confirmed.kmm.sharedViewModel.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EventsDetailViewModel(scope: CoroutineScope?) : SharedViewModel(scope) {
    private val repository = GetEventsRepository()
    private val _detailResponse = MutableStateFlow<Outcome<EventDetailModel>>(Outcome.loading(false))
    private val _leaveResponse = MutableStateFlow<Outcome<Boolean>>(Outcome.loading(false))
    private val _participateResponse = MutableStateFlow<Outcome<Unit>>(Outcome.loading(false))
    val eventsDetailState = _detailResponse as StateFlow<Outcome<EventDetailModel>>
    val leaveResponseState = _leaveResponse as StateFlow<Outcome<Boolean>>
    val participateResponse = _participateResponse as StateFlow<Outcome<Unit>>
    private var _eventOriginalResponse: EventResponse? = null

    fun loadingData(eventId: String, isInitial: Boolean = false) {
        _detailResponse.value = Outcome.loading(isInitial)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.getEvents(eventId)
                if(isInitial) {
                    // Only the initial load is kept as the fallback, and refreshes never replace
                    // it.
                    _eventOriginalResponse = result
                }
                val detail = result?.mapToDetailModel()
                // A missing detail is a failure only on the initial load. A refresh falls back to
                // the stored original, and stays in the loading state if there is none.
                if (detail != null) {
                    _detailResponse.value = Outcome.success(detail)
                } else if(isInitial) {
                    _detailResponse.value = Outcome.failure(Exception())
                } else _eventOriginalResponse?.mapToDetailModel()?.let { detailData ->
                        _detailResponse.value = Outcome.success(detailData)
                }
            } catch (e: Exception) {
                // On a refresh, fall back to the originally loaded event instead of failing
                if(!isInitial){
                    _eventOriginalResponse?.mapToDetailModel()?.let {
                        _detailResponse.value = Outcome.success(it)
                    }
                }else _detailResponse.value = Outcome.failure(e)
            }
        }
    }

    fun leaveEvent(eventId: String) {
        _leaveResponse.value = Outcome.loading(true)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repository.leaveEvent(eventId)
                if (result) {
                    // The detail is patched before the leave result is published, so a collector
                    // reacting to success already sees the reservable state.
                    refreshEventDetail()
                    _leaveResponse.value = Outcome.success(true)
                }else _leaveResponse.value = Outcome.failure(Exception())
            } catch (e: Exception) {
                _leaveResponse.value = Outcome.failure(e)
            }
        }
    }

    fun participate(eventId: String, allocationId: Long) {
        _participateResponse.value = Outcome.loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val body = EventParticipateRequest(
                    allocationId = allocationId, isPriorityQueue = false
                )
                val result = repository.participate(eventId, body)
                // Only a WON status counts as success; a null result or any other status is
                // reported as a failure.
                val state: Outcome<Unit> = if (result?.status == EventReservationStatus.WON) {
                    // As in leaveEvent, the detail is marked reserved before success is emitted.
                    refreshEventDetail(allocationId)
                    Outcome.success(Unit)
                }else Outcome.failure(Exception())
                _participateResponse.value = state
            } catch (e: Exception) {
                _participateResponse.value = Outcome.failure(e)
            }
        }
    }

    /**
     * Patches the detail already shown instead of refetching it, and does nothing unless the
     * current state is Success. A null allocationId marks the event reservable again after
     * leaving; otherwise it is marked reserved.
     */
    private fun refreshEventDetail(allocationId: Long? = null) {
        _detailResponse.value.let {
            if (it is Outcome.Success) {
                val reservationType = when (allocationId) {
                    null -> EventReservationType.RESERVABLE
                    else -> EventReservationType.RESERVED
                }
                // The allocation time comes from the response kept from the initial load, so it
                // stays null if that load never produced a response.
                val allocationTime = when (allocationId) {
                    null -> null
                    else -> _eventOriginalResponse?.getAllocationTime(allocationId = allocationId)
                }
                _detailResponse.value = Outcome.success(
                    it.data.copy(
                        reservationType = reservationType,
                        allocationTime = allocationTime
                    )
                )
            }
        }
    }
}
