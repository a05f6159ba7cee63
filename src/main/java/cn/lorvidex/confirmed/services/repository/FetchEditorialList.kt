/*
 * Parses a JSON string into an EditorialList on the IO dispatcher and passes it to onData;
 * exceptions from parsing or from onData itself reach onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.editorial.EditorialList
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchEditorialList(json: String, onData: suspend (EditorialList) -> Unit, onError: suspend (e: java.lang.Exception) -> Unit) {
    try {
        onData(withContext(Dispatchers.IO) {
            Gson().fromJson(json, EditorialList::class.java)
        })
    } catch (e: java.lang.Exception) {
        onError(e)
    }
}
