/*
 * Parses a JSON string as a RichContentWrap and passes only its elements list, which may be null,
 * to onData; parse failures go to onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.entity.editorial.RichContentWrap
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadContent(json: String,
                        onData: suspend (List<RichContent>?) -> Unit,
                        onError: suspend (Exception) -> Unit) {
    try {
        val result = withContext(Dispatchers.IO) {
            // Only the elements list leaves the IO block; the wrapper object is discarded.
            Gson().fromJson(json, RichContentWrap::class.java).elements
        }
        onData(result)
    } catch (e: Exception) {
        onError(e)
    }
}
