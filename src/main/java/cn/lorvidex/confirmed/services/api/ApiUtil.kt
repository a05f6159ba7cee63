/*
 * Classifies throwables from network calls. The connect and timeout checks look at the throwable,
 * then walk its cause chain recursively. The walk stops when a cause is missing or is the
 * throwable itself. isNotFoundException only checks the throwable's own type and status.
 */
package cn.lorvidex.confirmed.services.api

import cn.lorvidex.confirmed.services.api.exception.HttpCodeException
import cn.lorvidex.confirmed.services.api.exception.OkHttpResponseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object ApiUtil {

    @JvmStatic
    fun isConnectException(e: Throwable): Boolean {
        // Any IOException matches, so timeouts and unknown hosts count here too; a
        // RuntimeException whose cause is an IOException also gives true.
        return when (e) {
            is ConnectException, is UnknownHostException, is IOException -> true
            else -> e.cause?.takeIf { nested -> nested != e }?.let { nested -> isConnectException(nested) } ?: false
        }
    }

    @JvmStatic
    fun isIOException(e: Throwable): Boolean {
        return e is IOException
    }

    @JvmStatic
    fun isNetworkException(e: Throwable): Boolean {
        return isConnectException(e) || isSocketTimeoutException(e)
    }

    @JvmStatic
    fun isNotFoundException(e: Throwable): Boolean {
        // Three error types are checked for status 404: the app's two exception classes and
        // Retrofit's HttpException.
        return (e is HttpCodeException && e.httpCode == 404)
            || (e is OkHttpResponseException && 404 == e.response.code)
            || (e is HttpException && 404 == e.code())
    }

    @JvmStatic
    fun isSocketTimeoutException(e: Throwable): Boolean {
        return when (e) {
            is SocketTimeoutException -> true
            else -> e.cause?.takeIf { nested -> nested != e }?.let { nested -> isSocketTimeoutException(nested) } ?: false
        }
    }
}
