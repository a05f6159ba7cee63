package cn.lorvidex.confirmed.services.api.manager

import retrofit2.Response

object RequestUtils {

    /**
     * Calls b() on the response before handing back that same object; whatever b() throws reaches
     * the caller.
     */
    suspend fun <T> request(function: suspend () -> Response<T>): Response<T> {
        return function.invoke().apply {
            b()
        }
    }
}
