package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderUpdateRequest

// Pre-order submit, update and cancel calls: each runs its request with auth
// and routes the result to onData or onError.
class HypeRepository : BaseRepository() {

    suspend fun preOrderSubmit(
        preOrderSubmitRequest: PreOrderSubmitRequest,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // This catch also covers exceptions thrown inside onData, so onError can run after onData
        // has started. A CancellationException from the suspending call is an Exception too, so it
        // reaches onError here rather than propagating.
        try {
            val response = processWithAuth {
                mApi.preOrderSubmit(preOrderSubmitRequest)
            }
            if (response.isSuccessful) {
                // Only 200 calls onData. Any other 2xx code that isSuccessful accepts, such as 201
                // or 204, goes to onError wrapped in a ResponseException.
                when (response.code()) {
                    200 -> onData()
                    else -> onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun preOrderUpdate(
        preOrderUpdateRequest: PreOrderUpdateRequest,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.preOrderUpdate(preOrderUpdateRequest)
            }
            if (response.isSuccessful) {
                // Same rule as preOrderSubmit: only 200 counts as success.
                when (response.code()) {
                    200 -> onData()
                    else -> onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun preorderCancel(
        orderId: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.preOrderCancel(orderId)
            }
            if (response.isSuccessful) {
                // Same rule as preOrderSubmit: only 200 counts as success.
                when (response.code()) {
                    200 -> onData()
                    else -> onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

}
