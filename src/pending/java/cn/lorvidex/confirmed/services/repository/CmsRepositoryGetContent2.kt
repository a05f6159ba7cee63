package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.page.PageEntry
import cn.lorvidex.confirmed.services.entity.page.PageModuleUI
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CmsRepository.getContent2(
    identifier: String,
    onData: suspend (List<PageModuleUI>) -> Unit,
    onError: suspend (Exception) -> Unit
) {
    try {
        // 后去数据
        val pageEntry = withContext(Dispatchers.IO) { Gson().fromJson(identifier, PageEntry::class.java) }
        // 转换
        pageEntry.elements = pageEntry.toPageModulesUI()
        // An invalid page yields an empty list, not an error.
        if (!pageEntry.isValid()) {
            onData(emptyList())
            return
        }
        // Runs only on valid pages, after elements have been converted.
        initElementsPlp(pageEntry)
        initElementsLinkCard(pageEntry)
        onData(pageEntry.elements ?: emptyList())
    } catch (e: Exception) {
        // Also receives any exception thrown by onData.
        onError(e)
    }
}
