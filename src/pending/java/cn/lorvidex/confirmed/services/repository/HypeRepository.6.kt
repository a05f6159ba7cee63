package cn.lorvidex.confirmed.services.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HypeRepository : BaseRepository() {

    private val _hypSurpriseLiveData = MutableLiveData<List<Hype>>()

    //  利用flow 在切换到 抽签后才请求数据
    fun getHypeSurpriseWithFlow(offset: Long, countryCode: String, type: String): Flow<List<Hype>> = flow {
        val hypeSurpriseResponse = processWithAuth { mApi.getHypeSurprises(offset, countryCode, type) }
        if (hypeSurpriseResponse.isSuccessful) {
            val hypeSurpriseListApi = hypeSurpriseResponse.body()
            if (hypeSurpriseListApi != null) {
                if (hypeSurpriseListApi.isSuccess) {
                    // Null data is emitted as an empty list, so callers cannot tell missing data
                    // from an empty one.
                    emit(hypeSurpriseListApi.data ?: emptyList())
                    // Runs in the collector's context, and LiveData.value may only be set on the
                    // main thread, so collect this flow there. The LiveData is set only after the
                    // emit returns.
                    _hypSurpriseLiveData.value = (hypeSurpriseListApi.data ?: emptyList())
                    return@flow
                }
            }
        }
        // A non-2xx response, a null body and isSuccess false all end here, so collectors must
        // catch ResponseException.
        throw (ResponseException(hypeSurpriseResponse))
    }

    suspend fun getHype(
        id: String,
        type: String?,
        onData: suspend (Hype) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val hypeResponse = processWithAuth { mApi.getHype(id, type) }
            if (hypeResponse.isSuccessful) {
                val hype = hypeResponse.body()
                if (hype != null) {
                    hype.init(isChinese())
                    hype.initData()
                    onData(hype)
                    return
                }
            }
            onError(ResponseException(hypeResponse))
        } catch (e: CancellationException) {
            // Cancellation is not reported to onError
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getHypeResult(id: String, type: String?): Result<Hype> = try {
        val hypeResultResponse = processWithAuth { mApi.getHype(id, type) }
        if (hypeResultResponse.isSuccessful) {
            val hype = hypeResultResponse.body()
            if (hype != null) {
                hype.init(isChinese())
                hype.initData()
                Result.success(hype)
            } else Result.failure(ResponseException(hypeResultResponse))
        } else Result.failure(ResponseException(hypeResultResponse))
    } catch (e: CancellationException) {
        // Cancellation comes back as a failure holding a new CancellationException instead of
        // being rethrown.
        Result.failure(CancellationException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Read-only view; only getHypeSurpriseWithFlow updates it.
     */
    fun getHypeSurpriseLiveData() = _hypSurpriseLiveData as LiveData<List<Hype>>


    suspend fun getPreorder(hypeId: String, productId: String, onData: suspend (List<PreorderGetResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val preorderResponse = processWithAuth { mApi.getPreorders(hypeId, productId) }
            if (preorderResponse.isSuccessful) {
                val result = preorderResponse.body()?.data
                if (result != null) onData(result)
                else onError(ResponseException(preorderResponse))
            } else onError(ResponseException(preorderResponse))
        } catch (e: Exception) {
            // Unlike getHype, this also passes CancellationException to onError.
            onError(e)
        }
    }

}
