/*
 * Parses the JSON on the IO dispatcher, then hands the result to onData back on the caller's
 * context. Any exception from parsing or from onData goes to onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.shoes.ProductResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadYzyList(
    json: String,
    onData: suspend (ProductResponse) -> Unit,
    onError: suspend (Exception) -> Unit
) {
    try {
        val res = withContext(Dispatchers.IO) { parseYzyList(json) }
        onData(res)
    } catch (e: Exception) {
        onError(e)
    }
}
