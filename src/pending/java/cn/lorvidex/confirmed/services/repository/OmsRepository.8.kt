package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.ApiCancellationException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.PageableWrapper
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import com.taltarex.lib.utils.ktx.orZero

// Suspending loaders for order lists, payment types and refund order lists, which call the
// API and report the result or the failure through the callbacks passed in.
class OmsRepository: BaseRepository() {
    @VisibleForTesting
    suspend fun getOrderList(
        page: Int,
        pageSize: Int,
        state: String,
        onData: (data: PageableWrapper<EcpOrderInfo>, total: Int) -> Unit,
        onError: (e: Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getOrderList(page, pageSize, state)
            }
            if (response.isSuccessful) {
                val pageData = response.body()
                onData(PageableWrapper<EcpOrderInfo>().apply {
                    // A missing body leaves the list null and the total 0, so callers see an empty
                    // page, not an error.
                    this.list = pageData?.content
                }, pageData?.totalElements.orZero())
            } else {
                // Non-2xx responses go to onError wrapped with the raw response.
                onError(ResponseException(response))
            }
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    /**
     * Unlike the list loaders, both callbacks here are suspend functions, so they can call other
     * suspending code.
     */
    suspend fun getPaymentTypes(id: String, onData: suspend (data: List<PaymentType>) -> Unit, onError: suspend (e: Exception) -> Unit) {
        // Cancellation is caught ahead of the general Exception handler, so neither callback runs
        // when the call is cancelled.
        try {
            val response = processWithAuth {
                mApi.getPaymentTypes(id)
            }
            if (response.isSuccessful) {
                val order = response.body()
                // A successful response with no body is reported as an error, not passed on as
                // data.
                if(order == null) {
                    onError(Exception("order is null!"))
                } else {
                    onData(order)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (ex: ApiCancellationException) {
            // Operation is canceled, do nothing.
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    @VisibleForTesting
    suspend fun getRefundOrderList(
        page: Int,
        pageSize: Int,
        onData: (data: PageableWrapper<EcpReturnOrderInfo>, total: Int) -> Unit,
        onError: (e: Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getRefundOrderList(page, pageSize)
            }
            if (response.isSuccessful) {
                val pageData = response.body()
                onData(PageableWrapper<EcpReturnOrderInfo>().apply {
                    // As in getOrderList, a missing body gives a null list and a total of 0.
                    this.list = pageData?.content
                }, pageData?.totalElements.orZero())
            } else {
                onError(ResponseException(response))
            }
        } catch (ex: Exception) {
            onError(ex)
        }
    }
}
