package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitResponse
import cn.lorvidex.confirmed.services.entity.order.PayRequest
import cn.lorvidex.confirmed.services.entity.order.PayResponse
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo

// Order-side suspend calls: paying, querying pickup information and submitting an order.
// Each reports its result through callbacks.
class OmsRepository : BaseRepository() {
    /**
     * One callback runs per call, except when onData itself throws. Errors are passed to onError
     * and never rethrown to the caller.
     */
    suspend fun pay(
        payRequest: PayRequest, onData: suspend (PayResponse) -> Unit, onError: suspend (Exception) -> Unit
    ) {
        // Exceptions thrown inside onData are caught here too, so onError can still run after
        // onData has already been called.
        try {
            val response = processWithAuth { mApi.pay(payRequest) }

            if (response.isSuccessful) {
                val payInfo = response.body()

                // The let block returns Unit, which is never null, so the elvis branch runs only
                // when a successful response has no body.
                payInfo?.let {
                    onData(it)
                } ?: onError(ResponseException(response))
            } else {
                onError(ResponseException(response))
            }
        } catch (exception: Exception) {
            onError(exception)
        }
    }

    suspend fun queryPickupInfo(
        platformRefundCode: String,
        onData: suspend (SfPickupInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.queryPickupInfo(platformRefundCode) }
            if (response.isSuccessful) {
                val pickupInfo = response.body()
                // A successful response with an empty body is reported as an error, as in pay.
                pickupInfo?.let { onData(it) } ?: onError(ResponseException(response))
            } else {
                onError(ResponseException(response))
            }
        } catch (exception: Exception) {
            onError(exception)
        }
    }

    suspend fun submitOrder(
        settlementCode: String,
        onData: suspend (OrderSubmitResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response =
                processWithAuth { mApi.submitOrder(OrderSubmitRequest(settlementCode)) }
            if (response.isSuccessful) {
                val orderSubmitResponse = response.body()
                orderSubmitResponse?.let { onData(it) }
                    ?: onError(ResponseException(response))
            } else {
                onError(ResponseException(response))
            }
        } catch (exception: Exception) {
            onError(exception)
        }
    }

}
