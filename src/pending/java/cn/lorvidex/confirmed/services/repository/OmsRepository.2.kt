package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.exchange.EcpProductExchangeRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateResponse

class OmsRepository : BaseRepository() {

    suspend fun cancelPickupOrder(
        platformRefundCode: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // onData runs inside the try, so an exception it throws is also passed to onError.
        try {
            val response = processWithAuth { mApi.cancelPickupOrder(platformRefundCode) }

            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun combineSfPickup(
        expressNum: String,
        platformExchangeCode: String?,
        platformRefundCode: String?,
        pickupCode: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // The exchange code takes precedence over the refund code
        val platformOrderCode = platformExchangeCode ?: platformRefundCode ?: ""

        // Blank means no request is sent. The elvis chain only skips null, so a blank exchange
        // code still wins over a valid refund code and ends up here.
        if (platformOrderCode.isBlank()) {
            onError(GeneralException(-1, "No platform order code pass in."))
            return
        }

        try {
            val response = processWithAuth {
                // Exactly one of the two code lists is non-null: the exchange list when an
                // exchange code was given, otherwise the refund list.
                mApi.combineSfPickup(
                    expressNum, pickupCode,
                    if (platformExchangeCode != null) listOf(platformOrderCode) else null,
                    if (platformExchangeCode == null) listOf(platformOrderCode) else null
                )
            }

            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun createExchange(
        exchangeCreateRequest: EcpProductExchangeRequest,
        onData: suspend (ReturnCreateResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.createExchange(arrayListOf(exchangeCreateRequest))
            }

            if (response.isSuccessful) {
                // A successful response with no body calls neither callback.
                response.body()?.let { onData(it) }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Wraps the SKU in a single item with buyCount fixed at 1. Either ID may be null.
     */
    suspend fun createOrder(
        skuId: String?,
        mysteryBoxSkuIds: List<String>?,
        onData: suspend (OrderCreateResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = createOrder(
        listOf(
            OrderCreateRequest.Item(
                buyCount = 1,
                skuId = skuId,
                mysteryBoxSkuIds = mysteryBoxSkuIds
            )
        ), onData, onError
    )

}
