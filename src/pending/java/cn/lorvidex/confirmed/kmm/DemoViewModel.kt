/*
 * Shared view model with two state flows: one holds the order list from OrderRepository, the other
 * a demo stream of random numbers. Both jobs run on Dispatchers.IO in viewModelScope and toggle
 * isLoading.
 */
package cn.lorvidex.confirmed.kmm

import app.annotations.BinaryMethodMarker
import cn.lorvidex.confirmed.kmm.data.KmmECPOrder
import cn.lorvidex.confirmed.kmm.repository.OrderRepository
import cn.lorvidex.confirmed.kmm.sharedViewModel.SharedError
import cn.lorvidex.confirmed.kmm.sharedViewModel.SharedViewModel
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DemoViewModel(scope: CoroutineScope?) : SharedViewModel(scope) {

    private val orderRepository: OrderRepository = OrderRepository()

    /**
     * Holds null until the random loop emits its first value above 50.
     */
    private val _response = MutableStateFlow<Int?>(null)
    @BinaryMethodMarker
    val responseState: StateFlow<Int?> = _response

    private val _orderList = MutableStateFlow<List<KmmECPOrder>?>(null)
    @BinaryMethodMarker
    val orderListState: StateFlow<List<KmmECPOrder>?> = _orderList

    fun fetchOrderList() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading(true)
            try {
                val response = orderRepository.getOrderList()
                _orderList.value = response.content
                isLoading(false)
            } catch (e: Exception) {
                isLoading(false)
                // Failure clears any previously loaded list, so observers see null rather than
                // stale orders.
                _orderList.value = null
            }
        }
    }

    fun getRandomNumber() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading(true)
            delay(1000)
            // Emits a new random value every second until the scope is cancelled
            while (true) {
                // Draws from 1 to 100 inclusive, since the upper bound of nextInt is exclusive.
                val randomNumber = Random.nextInt(1, 101)
                isLoading(false)
                // Only values 51 to 100 update the flow; for example 37 goes to error with
                // SharedError.Code(37) instead.
                if (randomNumber > 50) {
                    _response.value = randomNumber
                } else error(SharedError.Code(randomNumber))
                delay(1000)
            }
        }
    }

}
