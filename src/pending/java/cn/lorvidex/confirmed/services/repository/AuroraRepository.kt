package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.configuration.Aurora
import cn.lorvidex.confirmed.services.entity.configuration.AuroraModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuroraRepository : BaseRepository() {

    companion object {
        const val AURORA_URL = "https://cdn.example/app/aurora.json"
    }

    private fun mapToAuroraModel(aurora: Aurora): AuroraModel {
        val articleIds = aurora.articleIds.map { it.lowercase() }

        // Tips keep only the current language's text, chosen at mapping time.
        val checkOutTips = aurora.checkoutTips.map {
            if (isChinese()) it.zh else it.en
        }

        val pdpTips = aurora.pdpTips.map {
            if (isChinese()) it.zh else it.en
        }

        return AuroraModel(articleIds.toMutableList(), checkOutTips.toMutableList(), pdpTips.toMutableList())
    }

    suspend fun getAuroraList(
        onData: ((aurora: AuroraModel) -> Unit),
    ) {
        get(AURORA_URL,
            handleError = false,
            onData = { responseBody ->
                try {
                    // An empty body makes Gson return null; the mapping call then throws and the
                    // catch below drops it, so onData is not called.
                    val aurora = withContext(Dispatchers.IO) {
                        Gson().fromJson(
                            responseBody,
                            Aurora::class.java
                        )
                    }
                    // Exceptions thrown by onData are also caught and dropped.
                    onData(mapToAuroraModel(aurora))
                } catch (e: Exception) {
                    // A response that cannot be parsed or mapped is ignored
                }
            })
    }
}
