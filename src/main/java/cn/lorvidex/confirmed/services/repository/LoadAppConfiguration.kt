/*
 * Parses a JSON string into AppConfiguration with Gson on the IO dispatcher, then passes the
 * result to onData or any thrown exception to onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAppConfiguration(json: String,
                                 onData: suspend (AppConfiguration) -> Unit,
                                 onError: suspend (Exception) -> Unit) {
    try {
        val result = withContext(Dispatchers.IO) {
            Gson().fromJson(json, AppConfiguration::class.java)
        }
        // onData runs inside the try, so an exception thrown by onData is also routed to onError.
        onData(result)
    } catch (e: Exception) {
        onError(e)
    }
}
