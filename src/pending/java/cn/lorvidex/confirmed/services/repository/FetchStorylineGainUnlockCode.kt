package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.configuration.StorylineGainUnlockCode
import cn.lorvidex.confirmed.services.entity.configuration.StorylineGainUnlockCodeData
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchStorylineGainUnlockCode(
    repository: CmsRepository,
    json: String, onData: suspend (StorylineGainUnlockCodeData) -> Unit, onError: suspend (e: java.lang.Exception) -> Unit,
) {
    try {
        val code = withContext(Dispatchers.IO) {
            Gson().fromJson(json, StorylineGainUnlockCode::class.java)
        }

        // The whole document is parsed; isChinese picks dataZh, otherwise dataEn. Failures from
        // parsing, the choice or onData all go to onError.
        onData(if (repository.isChinese()) code.dataZh else code.dataEn)
    } catch (e: java.lang.Exception) {
        onError(e)
    }
}
