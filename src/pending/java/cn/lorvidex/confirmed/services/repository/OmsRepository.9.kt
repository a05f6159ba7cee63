package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpAfterSaleReason
import cn.lorvidex.confirmed.services.entity.orderreturn.ImageUploadResponse
import java.io.File

class OmsRepository : BaseRepository() {

    suspend fun getReturnReasons(
        isMysteryBox: Boolean?,
        onData: suspend (data: EcpAfterSaleReason) -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.getReturnReasons(isMysteryBox) }
            if (response.isSuccessful) {
                val body = response.body()
                // A successful response with a null body calls neither callback.
                if (body != null) {
                    onData(body)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // This also catches exceptions thrown by onData and coroutine cancellation, so onError
            // can run after onData.
            onError(e)
        }
    }

    suspend fun imageUpload(
        type: String,
        imageFile: File,
        onData: suspend (data: ImageUploadResponse) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        try {
            val response = processWithAuth { mApi.imageUpload(type, imageFile) }
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    onData(body)
                } else {
                    // Unlike getReturnReasons, a null body here is reported as an error.
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun orderCancel(
        orderId: String,
        orderEntryIds: List<String>?,
        onData: suspend (data: EcpOrderInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        try {
            val response =
                processWithAuth { mApi.orderCancel(orderId, orderEntryIds) }
            if (response.isSuccessful) {
                val body = response.body()
                // A null body calls neither callback.
                body?.let {
                    if (it.success) {
                        // On success the cancel response itself is not passed on; the order is
                        // fetched again, and onData receives that detail while its errors go to
                        // onError.
                        getEcpOrderDetail(orderId, { order -> onData(order) }, { error -> onError(error) })
                    } else {
                        // A rejected cancel is reported with code -1, and an empty message when
                        // none is given.
                        onError(GeneralException(-1, it.message ?: ""))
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
