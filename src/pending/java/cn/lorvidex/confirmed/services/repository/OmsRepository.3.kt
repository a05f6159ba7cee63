package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.order.CreateSfPickupRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpProductReturnRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateResponse

class OmsRepository: BaseRepository() {

    /**
     * Reports success without passing on the body; an HTTP success with an empty body is still
     * reported as an error.
     */
    suspend fun createPickupOrder(createSfPickupRequest: CreateSfPickupRequest, onData: suspend () -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth { mApi.createPickupOrder(createSfPickupRequest) }
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    onData()
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // Exceptions thrown by onData are also caught here, so onError can run after onData
            // has started.
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun createReturn(productReturnRequest: EcpProductReturnRequest, onData: suspend (ReturnCreateResponse) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            // The endpoint takes a list, so the single request is sent as a one-element list.
            val response = processWithAuth { mApi.createReturn(arrayListOf(productReturnRequest)) }
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    onData(data)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun exchangeOrderCancel(exchangeOrderId: String, onData: suspend (EcpReturnOrderInfo) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth { mApi.exchangeOrderCancel(exchangeOrderId) }
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // onData receives the reloaded detail, not the cancel response, and errors
                    // from that reload go to the same onError.
                    if (data.success) {
                        // After a successful cancel, reload the exchange order detail and pass it on
                        getEcpExchangeOrderDetail(exchangeOrderId, { onData(it) }, { onError(it) })
                    } else {
                        // A rejected cancel inside an HTTP success becomes code -1; a missing
                        // message becomes an empty string.
                        onError(GeneralException(-1, data.message ?: ""))
                    }
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
