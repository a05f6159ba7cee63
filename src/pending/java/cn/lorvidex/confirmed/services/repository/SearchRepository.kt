package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.entity.plp.EcpPlpData

class SearchRepository : BaseRepository() {

    /**
     * Only hotWordList reaches onData; the rest of the response is dropped.
     */
    suspend fun getSearchRecommandation(
        onData: (List<String>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        process({ mApi.getSearchRecommandationInfo() }, {
            onData(it.hotWordList)
        }, {
            onError(it)
        })
    }

    suspend fun getSearchResult(
        keyword: String,
        page: Int,
        onDeeplink: (String) -> Unit,
        onData: (EcpPlpData) -> Unit,
        onError: (Exception) -> Unit
    ) {
        process({ mApi.getSearchResult(keyword, page) }, {
            // A "deepLink" plpType goes only to onDeeplink, never to onData; a null deepLink is
            // passed on as an empty string.
            if (it.plpType == "deepLink") {
                onDeeplink(it.deepLink ?: "")
            } else {
                onData(it)
            }
        }, {
            onError(it)
        })
    }
}
