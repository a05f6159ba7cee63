package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.hype.CgsHypeUserGroupStatus
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateResponse
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import java.util.concurrent.CancellationException

// This file shows part 3 of 9 of the HypeRepository class: the order creation, captcha
// and group status requests, which pass their results to callbacks.
// Members of the class used here, declared in other parts:
// mApi: HypeApiManager
// suspend fun <T> processWithAuth(block: suspend () -> Response<T>): Response<T>
class HypeRepository : BaseRepository() {

    /**
     * create Hype order
     */
    suspend fun createHypeOrder(
        id: String,
        request: HypeOrderCreateRequest,
        onData: suspend (HypeOrderCreateResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // One callback runs per outcome, but an exception thrown inside onData is caught below and
        // handed to onError, so both can run.
        try {
            val response = processWithAuth {
                mApi.createHypeOrder(id, request)
            }
            if (response.isSuccessful) {
                // A successful status whose body or data field is null is reported as an error,
                // the same way as a failed status.
                val body = response.body()?.data
                if (body != null) {
                    onData(body)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // This also catches coroutine cancellation, so onError receives it, unlike in
            // getCgsHypeUgStatus.
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getCaptcha(onData: suspend (CaptchaResponse) -> Unit , onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getCaptcha()
            }
            if (response.isSuccessful) {
                val body = response.body()?.data
                if (body != null) {
                    onData(body)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // As in createHypeOrder, cancellation and exceptions from onData reach onError here.
            onError(e)
        }
    }

    /**
     * When the calling coroutine is cancelled, neither callback runs.
     */
    suspend fun getCgsHypeUgStatus(
        id: String,
        onData: suspend (CgsHypeUserGroupStatus) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.getCgsHypeUgStatus(id)
            }
            if (response.isSuccessful) {
                val body = response.body()?.data
                if (body != null) {
                    onData(body)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: CancellationException) {
            // Cancellation is ignored and not reported to onError.
        } catch (e: Exception) {
            onError(e)
        }
    }

}
