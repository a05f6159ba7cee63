package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.api.manager.NoneRestfulApiManager
import cn.lorvidex.confirmed.services.api.manager.order.OrderApiManager
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateRefundCarrierRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlResponse
import java.io.File

class OmsRepository : BaseRepository() {

    /**
     * 修改退货的快递信息
     */
    suspend fun updateRefundCarrier(
        carrierName: String,
        expressNum: String,
        platformRefundCode: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.updateRefundCarrier(UpdateRefundCarrierRequest(carrierName, expressNum, platformRefundCode))
            }
            if (response.isSuccessful) {
                onData.invoke()
            } else {
                onError.invoke(ResponseException(response))
            }
        } catch (e: Exception) {
            // Exceptions thrown by onData are also caught here, so onError can run after onData
            // has already started.
            onError.invoke(e)
        }
    }

    /**
     * 创建订单
     */
    suspend fun createOrder(
        items: List<OrderCreateRequest.Item>,
        onData: suspend (OrderCreateResponse) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        try {
            val response = processWithAuth {
                // Every order from this method is created with the fixed "PDP" value.
                mApi.createOrder(OrderCreateRequest("PDP", items))
            }
            if (response.isSuccessful) {
                // A successful response with a null body still goes to onError. onData returns
                // Unit, so the elvis branch runs only when the body is null.
                response.body()?.run {
                    // An invalid address is dropped before the order is handed on
                    tempOrder.addressInfo?.run {
                        if (!isValid()) {
                            tempOrder.addressInfo = null
                        }
                    }
                    onData.invoke(this)
                } ?: onError.invoke(ResponseException(response))
            } else {
                onError.invoke(ResponseException(response))
            }
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    /**
     * 上传图片
     */
    suspend fun imageUpload(
        uploadUrlResponse: UploadUrlResponse,
        file: File,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            processOkHttpResponse {
                mNoneApi.imageUpload(uploadUrlResponse, file)
            }
            // onData runs only if processOkHttpResponse returns without throwing. Any failure must
            // arrive as an exception to reach onError.
            onData.invoke()
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

}
