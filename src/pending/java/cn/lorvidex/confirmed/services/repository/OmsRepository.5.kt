package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo

class OmsRepository : BaseRepository() {

    /**
     * Each call ends in exactly one callback, except that an exception thrown inside onData is
     * caught below and also passed to onError.
     */
    suspend fun getEcpOrderDetail(
        id: String,
        onData: suspend ((EcpOrderInfo) -> Unit),
        onError: suspend ((Exception) -> Unit)
    ) {

        try {
            val response = processWithAuth {
                mApi.getEcpOrderDetail(id)
            }
            if (response.isSuccessful) {
                // A successful response without a body goes to onError, not onData.
                response.body()?.also {
                    onData(it)
                } ?: run {
                    onError(Exception("order is null!"))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Same callback rules as getEcpOrderDetail; only the endpoint differs.
     */
    suspend fun getEcpOrderDetailWithRefund(
        id: String,
        onData: suspend ((EcpOrderInfo) -> Unit),
        onError: suspend ((Exception) -> Unit)
    ) {

        try {
            val response = processWithAuth {
                mApi.getEcpOrderDetailWithRefund(id)
            }
            if (response.isSuccessful) {
                response.body()?.also {
                    onData(it)
                } ?: run {
                    onError(Exception("order is null!"))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

}
