package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateExchangeCarrierRequest
import cn.lorvidex.confirmed.services.entity.preorder.UpdatePaymentTypeRequest

/**
 * Suspending calls that update an exchange carrier, an order and a payment type
 * through the order API.
 */
class OmsRepository : BaseRepository() {

    suspend fun updateExchangeCarrier(
        carrierName: String,
        expressNum: String,
        platformRefundCode: String,
        onData: suspend () -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        // onData and onError run inside this try, so an exception either of them throws is caught
        // and passed to onError. onError can therefore run after onData, or run twice.
        try {
            val response = processWithAuth {
                mApi.updateExchangeCarrier(
                    UpdateExchangeCarrierRequest(
                        carrierName,
                        expressNum,
                        platformRefundCode
                    )
                )
            }
            // Only a 2xx status decides success here; the reply body is never read.
            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun updateOrder(
        orderUpdateBody: OrderUpdateRequest,
        onData: suspend (data: OrderUpdateResponse) -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.updateOrder(orderUpdateBody)
            }
            if (response.isSuccessful) {
                val data = response.body()
                // A 2xx reply without a body still goes to onError, so onData always receives a
                // non-null OrderUpdateResponse.
                if (data == null) {
                    onError(ResponseException(response))
                } else {
                    onData(data)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun updatePaymentType(
        id: String,
        paymentTypeCode: String,
        fenQiNum: Int?,
        onSuccess: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.updatePaymentType(
                    UpdatePaymentTypeRequest(
                        id,
                        paymentTypeCode,
                        fenQiNum
                    )
                )
            }
            // Success needs only a 2xx status, and fenQiNum is sent as given, including null.
            if (response.isSuccessful) {
                onSuccess()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
