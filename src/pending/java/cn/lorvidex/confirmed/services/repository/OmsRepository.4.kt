package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.orderreturn.BlobInfoResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo

class OmsRepository : BaseRepository() {

    /**
     * 获取 blob名字信息
     */
    suspend fun getBlobInfo(
        name: String,
        onData: suspend (BlobInfoResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val r = processWithAuth { mApi.getBlobInfo(name) }
            if (r.isSuccessful) {
                val blobInfoResponse = r.body()
                if (blobInfoResponse != null) {
                    onData(blobInfoResponse)
                } else {
                    // A successful status with no body still counts as an error.
                    onError(ResponseException(r))
                }
            } else {
                onError(ResponseException(r))
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by onData and coroutine cancellation, so onError
            // can run after onData has started.
            onError(e)
        }
    }

    suspend fun getCombinableSfPickups(
        platformRefundCode: String,
        onData: suspend (List<SfCombinableItem>?) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val r = processWithAuth { mApi.getCombinableSfPickups(platformRefundCode) }
            if (r.isSuccessful) {
                // A null body goes to onData as null, not to onError. Items whose pick-up address
                // fails isValid are dropped, so the list may be empty.
                onData(r.body()?.filter { it.pickUpAddress.isValid() })
            } else {
                onError(ResponseException(r))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getEcpExchangeOrderDetail(
        id: String,
        onData: suspend (EcpReturnOrderInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val r = processWithAuth { mApi.getEcpExchangeOrderDetail(id) }
            if (r.isSuccessful) {
                val order = r.body()
                if (order != null) {
                    onData(order)
                } else {
                    // Unlike a failed status, this error carries no response.
                    onError(Exception("order is null!"))
                }
            } else {
                onError(ResponseException(r))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
