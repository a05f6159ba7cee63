/*
 * Decodes a JSON string into a PdpStyleWrap on the IO dispatcher, then calls onData back in the
 * caller's context; failures in either step are passed to onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.configuration.PdpStyleWrap
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchPdpStyles(json: String, onData: suspend (PdpStyleWrap) -> Unit, onError: suspend (e: java.lang.Exception) -> Unit) {
    try {
        onData(
            withContext(Dispatchers.IO) {
                Gson().fromJson(json, PdpStyleWrap::class.java)
            }
        )
    } catch (e: java.lang.Exception) {
        onError(e)
    }
}
