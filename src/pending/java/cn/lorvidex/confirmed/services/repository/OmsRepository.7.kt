package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.PageableWrapper
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpAfterSaleReason
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ExternalCarrier
import com.taltarex.lib.utils.ktx.orZero

class OmsRepository : BaseRepository() {

    @VisibleForTesting
    suspend fun getExchangeOrderList(
        page: Int, pageSize: Int,
        onData: (PageableWrapper<EcpReturnOrderInfo>, totalElements: Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Exceptions thrown by the request or by onData itself are passed to onError.
        try {
            val r = processWithAuth {
                mApi.getExchangeOrderList(page, pageSize)
            }
            if (r.isSuccessful) {
                var totalElements = 0
                var list: List<EcpReturnOrderInfo>? = null
                // A successful response with no body still reaches onData, with a null list and a
                // total of 0.
                r.body()?.let {
                    list = it.content
                    totalElements = it.totalElements.orZero()
                }
                onData(PageableWrapper<EcpReturnOrderInfo>().apply {
                    this.list = list
                }, totalElements)
            } else {
                // Non-2xx responses are wrapped in ResponseException.
                onError(ResponseException(r))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getExchangeReasons(
        onData: suspend (EcpAfterSaleReason) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val r = processWithAuth {
                mApi.getExchangeReasons()
            }
            if (r.isSuccessful) {
                // On success with no body, neither callback runs, so the caller gets no result.
                r.body()?.let {
                    onData(it)
                }
            } else {
                onError(ResponseException(r))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getExternalCarriers(
        onData: suspend (List<ExternalCarrier>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val r = processWithAuth {
                mApi.getExternalCarriers()
            }
            if (r.isSuccessful) {
                r.body()?.let {
                    onData(it)
                } ?: kotlin.run {
                    onError(Exception("carrier is null!"))
                }
            } else {
                onError(ResponseException(r))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

}
