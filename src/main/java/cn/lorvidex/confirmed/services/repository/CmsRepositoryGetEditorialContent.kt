/*
 * Runs getEditorialContentData on the IO dispatcher to parse identifier, then calls onData on the
 * caller's context; any Exception, including one thrown inside onData, reaches onError.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getEditorialContent(
    identifier: String,
    onData: suspend (EditorialEntry) -> Unit,
    onError: suspend (Exception) -> Unit
) {
    try {
        // 后去数据
        val editorialEntry = withContext(Dispatchers.IO) { getEditorialContentData(identifier) }
        onData(editorialEntry)
    } catch (e: Exception) {
        onError(e)
    }
}
