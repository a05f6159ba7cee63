/*
 * Runs HTTP calls for repositories inside a per-instance coroutine scope and turns certain status
 * codes into app-wide reactions. Each call runs on the IO dispatcher through process,
 * processWithAuth or processOkHttpResponse. A 404 becomes HttpCodeException. A 599 body is parsed
 * as maintenance data, which starts maintenance mode and broadcasts it, and then
 * ApiCancellationException is thrown. processWithAuth also answers 401 by getting a token from
 * LoginHelper and retrying once. The callback-style get, getContentLength and process overloads
 * wrap these calls and send each result to onData or onError.
 */
package cn.lorvidex.confirmed.services.repository

import android.app.Application
import android.content.Intent
import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.services.BaseApplication
import cn.lorvidex.confirmed.services.api.HttpModule
import cn.lorvidex.confirmed.services.api.data.SharedDataManager
import cn.lorvidex.confirmed.services.api.exception.ApiCancellationException
import cn.lorvidex.confirmed.services.api.exception.HttpCodeException
import cn.lorvidex.confirmed.services.api.exception.OkHttpResponseException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.api.manager.CombinedApiManager
import cn.lorvidex.confirmed.services.api.manager.NoneAuthApiManager
import cn.lorvidex.confirmed.services.api.manager.NoneRestfulApiManager
import cn.lorvidex.confirmed.services.entity.MaintenanceErrorData
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.utils.BroadcastHelper
import com.google.gson.Gson
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.WclUtils
import com.taltarex.lib.utils.ktx.RepoScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.HttpException

/**
 * Implementing CoroutineScope lets subclasses launch directly on repoScope, so dispose ends all
 * work started on this repository.
 */
abstract class BaseRepository : CoroutineScope, LoggingPlugin {


    companion object {
        /**
         * Kept in the companion object, so one SharedDataManager is shared by every repository
         * instance and subclass.
         */
        val SHARE_DATA = SharedDataManager()
    }

    /**
     * Each instance owns its own RepoScope, and coroutineContext below delegates to it.
     */
    private val repoScope: CoroutineScope = RepoScope()

    /**
     * These are mutable vars initialised from singletons and providers at construction, so a
     * subclass or test can swap them.
     */
    var app: Application = WclUtils.app
    var mApi : CombinedApiManager = HttpModule.provideApiManager()
    var mNoneApi : NoneRestfulApiManager = HttpModule.provideNoneRestfulApiManager()
    var mNoneRestNoneAuthApi : NoneRestfulApiManager = HttpModule.provideNoneRestfulNoneAuthApiManager()
    var mNoneAuthApi : NoneAuthApiManager = HttpModule.provideNoneAuthApiManager()
    var mAccountSpManager : AccountSpManager = AccountSpManager.instance
    var mAppSpManager : AppSpManager = AppSpManager.instance

    override val coroutineContext: CoroutineContext
        get() = repoScope.coroutineContext


    fun isChinese() : Boolean {
        return mAppSpManager.isChinese
    }

    /**
     * Sent from processWithAuth when a 401 yields no usable token. It carries no extras, so
     * receivers react to the action alone.
     */
    protected fun sendExpiredBroadcast(){
        val broadcastHelper = BroadcastHelper.getInstance(app)
        val intent = Intent()
        intent.action = "ACCESS_TOKEN_EXPIRED_RECEIVER_INTENT_ACTION"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        broadcastHelper.send(intent)
    }

    /**
     * Title and detail may be null when the maintenance JSON lacks the chosen language's fields.
     * They are still added as extras.
     */
    private fun sendMaintenanceBroadcast(title: String?, detail: String?){
        val broadcastHelper = BroadcastHelper.getInstance(app)
        val intent = Intent()
        intent.action = "SERVER_MAINTENANCE_INTENT_ACTION"
        intent.putExtra("title", title)
        intent.putExtra("detail", detail)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        broadcastHelper.send(intent)
    }

    fun sendNewTokenBroadcast(){
        val broadcastHelper = BroadcastHelper.getInstance(app)
        val intent = Intent()
        intent.action = "NEW_TOKEN_RECEIVER_INTENT_ACTION"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        broadcastHelper.send(intent)
    }

    /**
     * Cancels repoScope's job, so coroutines launched on it afterwards start already cancelled.
     */
    fun dispose() {
        cancel()
    }

    /**
     * With withQuickSpFor304, each body is kept per url and used again when the server answers 304
     * (not modified). With handleError false, a failure is only logged and onError is not called.
     */
    suspend fun get(url:String, auth : Boolean = true, pin: Boolean = true, onData : suspend (String) -> Unit = {}, onError : suspend (ex: Exception) -> Unit = {}, withQuickSpFor304: Boolean = false, handleError: Boolean = true){
        try {
            // auth picks mNoneApi, otherwise mNoneRestNoneAuthApi. Both receive the same pin flag.
            val response =  processOkHttpResponse(url, withQuickSpFor304) {
                if (auth) mNoneApi.get(url, pin) else mNoneRestNoneAuthApi.get(url, pin)
            }
            onData(response)
        } catch (ex : Exception){
            // Anything thrown by onData lands here as well. Because CancellationException is an
            // Exception, a cancellation is also passed to onError or logged rather than rethrown.
            if (handleError) onError(ex) else e(ex.localizedMessage)
        }
    }

    /**
     * A 200 with no body returns "", while any failure (404, 599, non-200, or 304 with nothing
     * stored) is logged and returns null. The caller cannot tell failure kinds apart.
     */
    suspend fun get(url:String, auth : Boolean = true, pin: Boolean = true, withQuickSpFor304: Boolean = false) : String? {
        try {
            val response =  processOkHttpResponse(url, withQuickSpFor304) {
                if (auth) mNoneApi.get(url, pin) else mNoneRestNoneAuthApi.get(url, pin)
            }
            return response
        } catch (ex : Exception){
            e(ex.localizedMessage)
            return null
        }
    }

    /**
     * Skips the 404 and 599 checks of the process helpers, so every failure goes straight to
     * onError.
     */
    suspend fun getContentLength(url:String, onData : suspend (Long) -> Unit = {}, onError : suspend (ex: Exception) -> Unit = {}) {

        try {
            val response = withContext(Dispatchers.IO){
                mNoneApi.getContentLength(url)
            }
            onData(response)
        } catch (ex : Exception){
            onError(ex)
        }

    }


    /**
     * A successful response with a null body is reported as an error. A non-2xx response is
     * wrapped in ResponseException. Exceptions for 404 and 599 come from the inner process and
     * reach onError through the catch.
     */
    suspend fun<T> process(apiCall: suspend () -> retrofit2.Response<T>, onData : suspend (T) -> Unit = {}, onError: suspend (ex: Exception) -> Unit = {}) {
        try {
            val response = process(apiCall)
            if (response.isSuccessful()){
                val data = response.body()
                if (data == null)
                    onError(Exception("Http response is null!"))
                else
                    onData(data)
            } else {
                onError(ResponseException(response))
            }
        } catch (ex : Exception){
            onError(ex)
        }

    }

    /**
     * Returns the response even when it is not successful. Only 404 and 599 are turned into
     * exceptions here.
     */
    suspend fun<S, T : retrofit2.Response<S>> process(block: suspend () -> T) : T {
        return withContext(Dispatchers.IO){

            try {
                val response = block()
                handle404(response)
                handle599(response)
                response
            } catch (ex: ResponseException) {
                val response = ex.response()
                if (response != null && response.code() == 599) {
                    // handle599 throws ApiCancellationException, so the rethrow below is reached
                    // only for codes other than 599.
                    handle599(response)
                }
                throw ex
            }
        }
    }

    /**
     * Each 200 body is stored under "quickSp304_" plus the url. For example, a first call
     * returning "A" stores "A", and a later 304 returns "A". A 304 with nothing stored, or any
     * other failure code, rethrows.
     */
    private suspend fun processOkHttpResponse(url: String, withQuickSpFor304: Boolean, block: suspend () -> Response) : String {
        if (!withQuickSpFor304) return processOkHttpResponse(block)
        val key = "quickSp304_$url"
        return try {
            processOkHttpResponse(block).also { mAppSpManager.put(key, it) }
        } catch (ex: OkHttpResponseException) {
            mAppSpManager.getString(key)?.takeIf { ex.response.code == 304 } ?: throw ex
        }
    }

    suspend fun processOkHttpResponse(block: suspend () -> Response) : String {
        return withContext(Dispatchers.IO){

            try {
                val response = block()
                handle404(response)
                handle599(response)
                // isSuccessful covers 200..299 only, so a 304 is thrown here as
                // OkHttpResponseException, which is where the 304 cache wrapper picks it up.
                if (!response.isSuccessful) {
                    throw OkHttpResponseException(response)
                } else {
                    // Successful codes other than 200, such as 204 or 206, are also rejected with
                    // OkHttpResponseException.
                    if (response.code == 200){
                        // string() reads the whole body and closes it. A missing body gives "".
                        return@withContext response.body?.string() ?: ""
                    } else {
                        throw OkHttpResponseException(response)
                    }
                }
            } catch (ex: ResponseException) {
                val response = ex.response()
                if (response != null && response.code() == 599) {
                    handle599(response)
                }
                throw ex
            }
        }
    }


    suspend fun<S, T : retrofit2.Response<S>> processWithAuth(block: suspend () -> T) : T {
        return withContext(Dispatchers.IO){
            try {
                val response = block()
                handle404(response)
                handle599(response)
                val code = response.code()
                // The first 401 triggers one token fetch and at most one retry of the same block.
                if (code == 401) {
                    val token = handle401()
                    if (token.isNullOrEmpty()) {
                        sendExpiredBroadcast()
                        // When no token could be had, the original 401 response is returned to the
                        // caller after the expiry broadcast.
                        return@withContext response
                    }
                    val retryResponse = block()
                    // A retry that still gets 401 logs the user out, but that response is still
                    // returned. The retried response does not pass through the 404 and 599 checks.
                    if (retryResponse.code() == 401) {
                        LoginHelper.logout()
                    }
                    retryResponse
                } else {
                    response
                }
            } catch (ex: Exception) {
                // Covers call styles where a 401 arrives as a thrown HttpException rather than as
                // a response. The retry's result or exception is passed out unchanged.
                if (ex is HttpException && ex.code() == 401) {
                    val token = handle401()
                    if (token.isNullOrEmpty()) {
                        sendExpiredBroadcast()
                        throw ex
                    }
                    block()
                } else {
                    if (ex is ResponseException) {
                        val response = ex.response()
                        if (response != null && response.code() == 599) {
                            handle599(response)
                        }
                    }
                    throw ex
                }
            }
        }
    }

    /**
     * Passes this repository as the scope for the token refresh.
     */
    protected suspend fun handle401() : String? {
       try{
           return LoginHelper.getOrRefreshToken(this)
       } catch (ex: CancellationException){
            throw ex
       } catch (ex: Exception){
            // Any other refresh failure logs out and returns null, which callers treat like an
            // empty token.
            LoginHelper.logout()
       }
        return null
    }

    private fun<T> handle404(response: retrofit2.Response<T>) {
        if (response.code() == 404){
            throw HttpCodeException(httpCode = 404, message = null)
        }
    }

    private fun<T> handle599(response: retrofit2.Response<T>) {

        if (response.code() == 599) {
            handle599(response.errorBody())
            throw ApiCancellationException()
        }
    }

    /**
     * Closes the raw response before throwing, since the caller never receives it to read or
     * close.
     */
    private fun handle404(response: Response) {
        if (response.code == 404){
            response.close()
            throw HttpCodeException(httpCode = 404, message = null)
        }
    }

    private fun handle599(response: Response) {

        if (response.code == 599) {
            handle599(response.body)
            throw ApiCancellationException()
        }
    }

    private fun handle599(body: ResponseBody?){
        if (body != null) {
            // If the body is not valid JSON, Gson's exception propagates instead of the
            // ApiCancellationException the callers throw next.
            val error = Gson().fromJson(body.string(), MaintenanceErrorData::class.java)
            if (error != null){
                // The stored language flag chooses between the Chinese and English title and
                // detail fields.
                val isChinese = mAppSpManager.isChinese
                val title = if (isChinese)
                    error.titleZh else error.titleEn
                val detail = if (isChinese)
                    error.detailZh else error.detailEn
                (app as BaseApplication).startMaintenance(title, detail)
                sendMaintenanceBroadcast(title, detail)
            }
        }
    }


}
