package cn.lorvidex.confirmed.services.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.draw.DrawProgressResponse
import cn.lorvidex.confirmed.services.entity.hype.Hype

class HypeRepository() : BaseRepository() {

    private val _hasHypSurpriseLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val _hasCgsLiveData: MutableLiveData<Boolean> = MutableLiveData()


    private val _cgsLiveData: MutableLiveData<List<Hype>> = MutableLiveData()
    val cgsLiveData: LiveData<List<Hype>> = _cgsLiveData
    private val _hypSurpriseLiveData: MutableLiveData<List<Hype>> = MutableLiveData()

    suspend fun getDrawProgress(
        inventoryId: String,
        onData: suspend (DrawProgressResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Every failure ends in onError; nothing is thrown to the caller.
        try {
            processWithAuth { mApi.getDrawProgress(inventoryId) }.let { r ->
                if (!r.isSuccessful) {
                    onError(ResponseException(r))
                } else {
                    // A successful response with no body is still reported through onError.
                    r.body()?.let { onData(it) } ?: onError(ResponseException(r))
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getExclusiveFlags(): Pair<Boolean, Boolean> {
        var cgs = false
        var surprise = false
        try {
            process { mApi.getExclusiveFlags() }.let {
                if (it.isSuccessful) {
                    it.body()?.also {
                        cgs = it.hypeStatus?.cgs == true
                        surprise = it.hypeStatus?.surprise == true
                    }
                }
            }
        } catch (e: Exception) {
            e(e)
        } finally {
            // Runs even when the request throws, so observers always receive both flags, false
            // when they could not be read.
            _hasCgsLiveData.postValue(cgs)
            _hasHypSurpriseLiveData.postValue(surprise)
        }

        // A false flag empties its list so old items are not shown; a true flag leaves the list
        // for getExclusives to fill.
        if (!cgs) {
            _cgsLiveData.postValue(emptyList())
        }

        if (!surprise) {
            _hypSurpriseLiveData.postValue(emptyList())
        }

        return Pair(first = cgs, second = surprise)
    }

    suspend fun getExclusives(hasIO: Boolean, hasHS: Boolean) =
        if (!hasIO && !hasHS) {
            listOf()
        } else {
            try {
                processWithAuth { mApi.getExclusives(hasIO, hasHS) }.let { r ->
                    if (r.isSuccessful) {
                        (r.body()?.data ?: listOf()).also {
                            it.forEach {
                                it.initData()
                                it.init(isChinese())
                            }
                        }
                    } else {
                        e(ResponseException(r))
                        listOf()
                    }
                }
            } catch (e: Exception) {
                e(e)
                listOf()
            }
        }.also {
            if (hasIO) {
                // Uses setValue, so this must run on the main thread, unlike the postValue calls
                // in getExclusiveFlags. Only lists whose flag was requested are replaced; the
                // other keeps its earlier value.
                _cgsLiveData.value = it.filter { it.type == "CGS" }
            }

            if (hasHS) {
                _hypSurpriseLiveData.value = it.filter { it.type == "SURPRISE" }
            }
        }

}
