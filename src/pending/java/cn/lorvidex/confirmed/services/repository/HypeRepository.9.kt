package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.secondchance.SecondChanceResponse

class HypeRepository : BaseRepository() {

    /**
     * Purchase stats verify.
     *
     * @param id
     * @param productId Optional product id
     * @param onSuccess
     * @param onError
     */
    suspend fun purchaseStatsVerify(
            id: String,
            productId: String?,
            onSuccess: suspend () -> Unit,
            onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val respData = processWithAuth {
                mApi.purchaseStatsVerify(id, productId)
            }
            if (respData.isSuccessful == true) {
                onSuccess()
            } else {
                onError(ResponseException(respData))
            }
        } catch (e: Exception) {
            // Exceptions thrown by onSuccess or onError itself are caught here too, so onError can
            // run after onSuccess. CancellationException is an Exception, so cancellation is also
            // delivered to onError.
            onError(e)
        }
    }


    /**
     * Query second chance.
     *
     * @param productId String product id
     * @param onData
     * @param onError
     */
    suspend fun querySecondChance(
            productId: String,
            onData: suspend (SecondChanceResponse) -> Unit,
            onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val response = process {
                mApi.querySecondChance(productId)
            }
            if (response.isSuccessful == true) {
                // A successful response with no body or no data is still reported through onError,
                // so the caller always gets one of the two callbacks.
                response.body()?.data?.let {
                    onData(it)
                }
                        ?: run {
                            onError(ResponseException(response))
                        }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // This also receives exceptions thrown from onData, and the cancellation of the
            // calling coroutine.
            onError(e)
        }
    }

    /** Reloads the exclusives when the first exclusive flag is set */
    suspend fun refreshCgsCache() {
        val flags = getExclusiveFlags()
        // Nothing is reloaded unless the first exclusive flag is set.
        if (!flags.first) return
        getExclusives(true, false)
    }

    /**
     * Create a second chance order.
     *
     * @param preOrderRequest
     * @param onData Called with the created PreOrderInfo
     * @param onError
     */
    suspend fun secondChancePreorderCreate(
            preOrderRequest: PreOrderRequest,
            onData: suspend (PreOrderInfo) -> Unit,
            onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val responseData = processWithAuth {
                mApi.createSecondChancePreorder(preOrderRequest)
            }
            if (responseData.isSuccessful == true) {
                responseData.body()?.data?.let {
                    onData(it)
                }

            } else {
                onError(ResponseException(responseData))
            }
        } catch (e: Exception) {
            onError(e)
        }

    }

}
