package cn.lorvidex.confirmed.services.api.manager

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import retrofit2.Response

object RequestUtils {

    /**
     * Hands back the response of a successful call; an unsuccessful one is thrown as
     * ResponseException to the caller.
     */
    suspend fun <T> request(function: suspend () -> Response<T>): Response<T> {
        return function.invoke().apply {
            if (!isSuccessful) throw ResponseException(this)
        }
    }
}
