package cn.lorvidex.confirmed.kmm.get

import cn.lorvidex.confirmed.kmm.event.GetEventsRepository
import cn.lorvidex.confirmed.kmm.model.Outcome
import cn.lorvidex.confirmed.kmm.sharedViewModel.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EventReservationDetailViewModel(scope: CoroutineScope?): SharedViewModel(scope) {
    private val repository = GetEventsRepository()
    private val _voucherResponse = MutableStateFlow<Outcome<String>>(Outcome.loading(false))
    val voucherState: StateFlow<Outcome<String>> = _voucherResponse

    fun getEventVoucher(eventId: String){
        // Set before launching so collectors see loading at once, replacing any earlier result.
        _voucherResponse.value = Outcome.loading()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = repository.getEventVoucher(eventId)
                val voucher = response?.token
                // A null response and a null token both become failure with a bare Exception.
                if (voucher != null) {
                    _voucherResponse.value = Outcome.success(voucher)
                } else {
                    _voucherResponse.value = Outcome.failure(Exception())
                }
            } catch (e: Exception) {
                // Repository exceptions become failure state instead of reaching the scope.
                _voucherResponse.value = Outcome.failure(e)
            }
        }
    }
}
