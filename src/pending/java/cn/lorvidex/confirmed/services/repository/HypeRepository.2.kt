package cn.lorvidex.confirmed.services.repository

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.hype.Hype
import java.util.concurrent.CancellationException

class HypeRepository : BaseRepository() {
    private val _hasHypSurpriseLiveData = MutableLiveData<Boolean>()
    private val _hasCgsLiveData = MutableLiveData<Boolean>()
    private val _cgsLiveData = MutableLiveData<List<Hype>>()
    private val _hypSurpriseLiveData = MutableLiveData<List<Hype>>()

    suspend fun addHypeUserGroup(
        id: String,
        onData: suspend (Hype?) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // CancellationException is an Exception, so this catch must stay first; a cancelled call
        // then reaches neither callback.
        try {
            val response = processWithAuth { mApi.addHypeUserGroup(id) }
            if (response.isSuccessful) {
                // onData gets null when the body or data is missing; initData runs only on a
                // present object.
                onData(response.body()?.data?.apply {
                    initData()
                })
            } else {
                onError(ResponseException(response))
            }
        } catch (e: CancellationException) {
            // no op, just ignore
        } catch (e: Exception) {
            onError(e)
        }
    }

    fun cleanCgsCache() {
        // postValue lets any thread clear the cache; observers receive the values later.
        _hasCgsLiveData.postValue(false)
        _cgsLiveData.postValue(listOf())
    }

    fun cleanHypeSurpriseCache() {
        _hasHypSurpriseLiveData.postValue(false)
        _hypSurpriseLiveData.postValue(listOf())
    }

}
