/*
 * Deserializes a JSON string into a CheckoutPageNote away from the caller's thread and hands it to
 * onData, or passes a parse failure to onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.configuration.CheckoutPageNote
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCheckoutPageNote(json: String,
                                 onData: suspend (CheckoutPageNote) -> Unit,
                                 onError: suspend (Exception) -> Unit) {
    try {
        // withContext suspends the caller until Gson finishes on an IO thread.
        val result = withContext(Dispatchers.IO) {
            Gson().fromJson(json, CheckoutPageNote::class.java)
        }
        onData(result)
    } catch (e: Exception) {
        onError(e)
    }
}
