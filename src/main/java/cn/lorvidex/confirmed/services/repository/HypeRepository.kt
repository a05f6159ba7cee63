/*
 * Wraps the app's hype-related API calls (hype details, exclusives, orders, preorders, captcha,
 * golden tickets, second chance and draw progress). Most methods send one request through
 * processWithAuth or process, then pass the unwrapped body or its data to an onData callback and
 * any HTTP failure, empty payload or thrown exception to onError. Some methods instead return a
 * value, a Result or a cold Flow. Four LiveData fields hold shared state: two flags saying whether
 * CGS and surprise exclusives exist, and the two matching lists. getExclusiveFlags sets the flags,
 * getExclusives fills the lists, and hasCgs and hasHypSurprise read both, so the flags must be
 * loaded before the lists mean anything.
 */
package cn.lorvidex.confirmed.services.repository

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import java.util.concurrent.CancellationException
import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.entity.hype.CgsHypeUserGroupStatus
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateResponse
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import androidx.lifecycle.LiveData
import cn.lorvidex.confirmed.services.entity.draw.DrawProgressResponse
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketResponse
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPieceResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPiecesRedeemResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderQueryResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.secondchance.SecondChanceResponse

class HypeRepository : BaseRepository() {
    /**
     * Holds the exclusives whose type is "CGS". getExclusives fills it, and it is emptied by
     * cleanCgsCache and by getExclusiveFlags whenever the CGS flag comes back false. It is exposed
     * read-only as cgsLiveData.
     */
    private val _cgsLiveData = MutableLiveData<List<Hype>>()
    /**
     * Holds the "SURPRISE" exclusives from getExclusives, but getHypeSurpriseWithFlow also
     * overwrites it with a whole page of surprises. It is exposed through getHypeSurpriseLiveData.
     */
    private val _hypSurpriseLiveData = MutableLiveData<List<Hype>>()
    /**
     * Both flags start false, so hasCgs and hasHypSurprise return false until getExclusiveFlags
     * posts a true value.
     */
    private val _hasHypSurpriseLiveData = MutableLiveData(false)
    private val _hasCgsLiveData = MutableLiveData(false)

    suspend fun addHypeUserGroup(
        id: String,
        onData: suspend (Hype?) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // Only addHypeUserGroup, getCgsHypeUgStatus, getHype and getHypeResult catch
            // CancellationException on its own. In the other methods it is caught by the general
            // Exception branch.
            val response = processWithAuth { mApi.addHypeUserGroup(id) }
            if (response.isSuccessful) {
                // A successful response with no body or no data still calls onData, passing null
                // rather than calling onError. When data is present, initData runs on it before
                // the callback.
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
        // postValue applies the change later on the main thread, so a hasCgs call made straight
        // after may still see the old flag and list.
        _hasCgsLiveData.postValue(false)
        _cgsLiveData.postValue(listOf())
    }

    fun cleanHypeSurpriseCache() {
        _hasHypSurpriseLiveData.postValue(false)
        _hypSurpriseLiveData.postValue(listOf())
    }

    /**
     * create Hype order
     */
    suspend fun createHypeOrder(
        id: String,
        request: HypeOrderCreateRequest,
        onData: suspend (HypeOrderCreateResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.createHypeOrder(id, request)
            }
            if (response.isSuccessful) {
                // A successful status with null data is treated as a failure and reported with the
                // response.
                val body = response.body()?.data
                if (body != null) {
                    onData(body)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getCaptcha(onData: suspend (CaptchaResponse) -> Unit , onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getCaptcha()
            }
            if (response.isSuccessful) {
                val body = response.body()?.data
                if (body != null) {
                    onData(body)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun getCgsHypeUgStatus(
        id: String,
        onData: suspend (CgsHypeUserGroupStatus) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.getCgsHypeUgStatus(id)
            }
            if (response.isSuccessful) {
                // The unwrapped data, not the whole body, is what reaches onData. A missing
                // payload is an error.
                val body = response.body()?.data
                if (body != null) {
                    onData(body)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: CancellationException) {
            // Cancellation is ignored and not reported to onError.
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * This is the same object as _cgsLiveData, typed read-only so callers cannot set it.
     */
    val cgsLiveData: LiveData<List<Hype>> = _cgsLiveData

    suspend fun getDrawProgress(
        inventoryId: String,
        onData: suspend (DrawProgressResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The whole body, not a data field, is the DrawProgressResponse. Because onData
            // returns Unit, the elvis branch runs only when the body is null.
            processWithAuth { mApi.getDrawProgress(inventoryId) }.let { response ->
                if (!response.isSuccessful) {
                    onError(ResponseException(response))
                } else {
                    response.body()?.let { onData(it) } ?: onError(ResponseException(response))
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Uses process, not processWithAuth. Both flags default to false, so a failed status, a null
     * body, a null hypeStatus or a thrown exception all yield false for that flag.
     */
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
            // The exception is passed to e and swallowed, so callers always get a Pair back, with
            // both values false after a failure.
            e(e)
        } finally {
            // The finally block posts the flags on every path, including after a caught exception,
            // so observers always see the latest result.
            _hasCgsLiveData.postValue(cgs)
            _hasHypSurpriseLiveData.postValue(surprise)
        }

        // A false flag also clears its list. Example: if hypeStatus has cgs true and surprise
        // null, the result is Pair(true, false), the surprise list is posted empty and the CGS
        // list is left as it was.
        if (!cgs) {
            _cgsLiveData.postValue(emptyList())
        }

        if (!surprise) {
            _hypSurpriseLiveData.postValue(emptyList())
        }

        return Pair(first = cgs, second = surprise)
    }

    /**
     * Skips the network entirely when both flags are false and returns an empty list. Any failure
     * is passed to e and also produces an empty list.
     */
    suspend fun getExclusives(hasIO: Boolean, hasHS: Boolean) =
        if (!hasIO && !hasHS) {
            listOf()
        } else {
            try {
                processWithAuth { mApi.getExclusives(hasIO, hasHS) }.let { response ->
                    if (response.isSuccessful) {
                        (response.body()?.data ?: listOf()).also {
                            // Every returned Hype gets initData and then init with the current
                            // language before it is returned or stored.
                            it.forEach {
                                it.initData()
                                it.init(isChinese())
                            }
                        }
                    } else {
                        e(ResponseException(response))
                        listOf()
                    }
                }
            } catch (e: Exception) {
                e(e)
                listOf()
            }
        }.also {
            // These writes use setValue, which LiveData only allows on the main thread, so callers
            // must run this on the main dispatcher. Example: with hasIO true and hasHS false, a
            // response of one CGS and one SURPRISE item sets the CGS list to the single CGS item
            // and leaves the surprise list untouched. After a failure with hasIO true, the CGS
            // list becomes empty.
            if (hasIO) {
                _cgsLiveData.value = it.filter { it.type == "CGS" }
            }

            if (hasHS) {
                _hypSurpriseLiveData.value = it.filter { it.type == "SURPRISE" }
            }
        }

    suspend fun getGoldenTicketPieces(onData: suspend (List<GoldenTicketPieceResponse>)->Unit,
                                      onError: suspend (Exception)->Unit) = try {
        val response = processWithAuth { mApi.getGoldenTicketPieces() }
        if(response.isSuccessful) {
            // A successful response with null data calls onData with an empty list, not onError.
            // The function's value is whatever the try yields, which is Unit.
            onData(response.body()?.data.orEmpty())
        } else {
            onError(ResponseException(response))
        }
    } catch (e: Exception) {
        onError(e)
    }

    // Falls back to an empty list on any failure
    suspend fun getGoldenTicketProducts() = try {
        // Sent without authentication through process. The return type is inferred from
        // data.orEmpty().
        val response = process { mApi.getGoldenTicketProducts() }
        if(response.isSuccessful) {
            response.body()?.data.orEmpty()
        } else listOf()
    } catch (e: Exception) {
        listOf()
    }

    suspend fun getGoldenTickets(onData: suspend (List<GoldenTicketResponse>)->Unit,
                                 onError: suspend (Exception)->Unit) = try {
        val response = processWithAuth { mApi.getGoldenTickets(0, 100) }
        // Both a failed status and a successful response with null data end in onError with that
        // response.
        val data = if(response.isSuccessful) {
            response.body()?.data
        } else null
        if(data != null) {
            onData(data)
        } else {
            onError(ResponseException(response))
        }
    } catch (e: Exception) {
        onError(e)
    }

    //  利用flow 在切换到 抽签后才请求数据
    fun getHypeSurpriseWithFlow(offset: Long, countryCode: String, type: String): Flow<List<Hype>> = flow {
        // The flow is cold, so this request runs anew each time it is collected and never when it
        // is not.
        val hypeSurpriseResponse = processWithAuth { mApi.getHypeSurprises(offset, countryCode, type) }
        if (hypeSurpriseResponse.isSuccessful) {
            val hypeSurpriseListApi = hypeSurpriseResponse.body()
            if (hypeSurpriseListApi != null) {
                if (hypeSurpriseListApi.isSuccess) {
                    // emit suspends until the collector handles the list, so the LiveData is
                    // updated only afterwards. That update uses setValue, which requires
                    // collection on the main thread.
                    emit(hypeSurpriseListApi.data ?: emptyList())
                    _hypSurpriseLiveData.value = (hypeSurpriseListApi.data ?: emptyList())
                    return@flow
                }
            }
        }
        // This is reached for a failed status, a null body or a body whose isSuccess is false. All
        // three reach the collector as a thrown ResponseException.
        throw (ResponseException(hypeSurpriseResponse))
    }

    suspend fun getHype(
        id: String,
        type: String?,
        onData: suspend (Hype) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The body is the Hype itself. init runs with the current language and then initData
            // runs, both before onData. The early return keeps the fallback onError below from
            // running.
            val hypeResponse = processWithAuth { getHypeResponse(type, this@HypeRepository, id) }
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

    /**
     * Uses the same request and initialisation as getHype but wraps the outcome in a Result.
     * Cancellation becomes a failure holding a new CancellationException instead of being
     * rethrown, so callers must check the Result for it.
     */
    suspend fun getHypeResult(id: String, type: String?): Result<Hype> = try {
        val hypeResultResponse = processWithAuth { getHypeResponse(type, this@HypeRepository, id) }
        if (hypeResultResponse.isSuccessful) {
            val hype = hypeResultResponse.body()
            if (hype != null) {
                hype.init(isChinese())
                hype.initData()
                Result.success(hype)
            } else Result.failure(ResponseException(hypeResultResponse))
        } else Result.failure(ResponseException(hypeResultResponse))
    } catch (e: CancellationException) {
        Result.failure(CancellationException())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * This is the same object as _hypSurpriseLiveData, returned with a read-only type.
     */
    fun getHypeSurpriseLiveData() = _hypSurpriseLiveData as LiveData<List<Hype>>


    suspend fun getPreorder(hypeId: String, productId: String, onData: suspend (List<PreorderGetResponse>) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val preorderResponse = processWithAuth { mApi.getPreorders(hypeId, productId) }
            if (preorderResponse.isSuccessful) {
                // Both null data and a failed status are reported to onError with the response.
                val result = preorderResponse.body()?.data
                if (result != null) onData(result)
                else onError(ResponseException(preorderResponse))
            } else onError(ResponseException(preorderResponse))
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun goldenTicketPiecesRedeem(
        onData: suspend (GoldenTicketPiecesRedeemResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            processWithAuth { mApi.goldenTicketPiecesRedeem() }.let {
                if (it.isSuccessful) {
                    // If the body or its data is null, neither callback runs.
                    it.body()?.data?.let {
                        onData(it)
                    }
                } else {
                    onError(ResponseException(it))
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    fun hasCgs(): Boolean {
        // Returns true only when the CGS flag is exactly true and the list is non-null and
        // non-empty. Example: flag true with an empty list gives false. Values still pending from
        // postValue are not seen.
        return !(_hasCgsLiveData.value != true || _cgsLiveData.value.isNullOrEmpty())
    }

    fun hasHypSurprise(): Boolean {
        // Uses the surprise flag, so this is false whenever that flag is unset or false.
        return !(_hasHypSurpriseLiveData.value != true || _hypSurpriseLiveData.value.isNullOrEmpty())
    }

    suspend fun preOrderCreate(
        preOrderRequest: PreOrderRequest,
        onData: suspend (PreOrderInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            processWithAuth {
                mApi.createPreOrder(preOrderRequest)
            }.let {
                if (it.isSuccessful) {
                    // As in goldenTicketPiecesRedeem, a successful response without data calls
                    // neither callback.
                    it.body()?.data?.let {
                        onData(it)
                    }
                } else {
                    onError(ResponseException(it))
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun preOrderQuery(
        orderId: String?,
        hypeId: String,
        onData: suspend (PreOrderQueryResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The whole body is the PreOrderQueryResponse. A null orderId is passed through to the
            // API unchanged.
            processWithAuth {
                mApi.preOrderQuery(orderId, hypeId)
            }.let {
                if (it.isSuccessful) {
                    // An empty body counts as a failed response
                    it.body()?.let {
                        onData(it)
                    } ?: onError(ResponseException(it))
                } else {
                    onError(ResponseException(it))
                }
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun preOrderSubmit(
        preOrderSubmitRequest: PreOrderSubmitRequest,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.preOrderSubmit(preOrderSubmitRequest)
            }
            if (response.isSuccessful) {
                // Only status 200 counts as success. Another 2xx code such as 201 or 204 passes
                // isSuccessful but is still sent to onError with the response.
                when (response.code()) {
                    200 -> onData()
                    else -> onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun preOrderUpdate(
        preOrderUpdateRequest: PreOrderUpdateRequest,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.preOrderUpdate(preOrderUpdateRequest)
            }
            if (response.isSuccessful) {
                // Uses the same 200-only rule as preOrderSubmit.
                when (response.code()) {
                    200 -> onData()
                    else -> onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun preorderCancel(
        orderId: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.preOrderCancel(orderId)
            }
            if (response.isSuccessful) {
                // Uses the same 200-only rule as preOrderSubmit.
                when (response.code()) {
                    200 -> onData()
                    else -> onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Purchase stats verify.
     *
     * @param id
     * @param productId Optional product id
     * @param onSuccess
     * @param onError
     */
    suspend fun purchaseStatsVerify(
            id: String,
            productId: String?,
            onSuccess: suspend () -> Unit,
            onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val respData = processWithAuth {
                mApi.purchaseStatsVerify(id, productId)
            }
            // The body is never read: any 2xx status calls onSuccess.
            if (respData.isSuccessful == true) {
                onSuccess()
            } else {
                onError(ResponseException(respData))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }


    /**
     * Query second chance.
     *
     * @param productId String product id
     * @param onData
     * @param onError
     */
    suspend fun querySecondChance(
            productId: String,
            onData: suspend (SecondChanceResponse) -> Unit,
            onError: suspend (e: Exception) -> Unit
    ) {
        try {
            // Sent without authentication through process.
            val response = process {
                mApi.querySecondChance(productId)
            }
            if (response.isSuccessful == true) {
                // Because onData returns Unit, the run branch runs only when the body or its data
                // is null.
                response.body()?.data?.let {
                    onData(it)
                }
                        ?: run {
                            onError(ResponseException(response))
                        }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /** Reloads the exclusives when the first exclusive flag is set */
    suspend fun refreshCgsCache() {
        // Loads the flags first so the list matches them. getExclusiveFlags clears the CGS list
        // when its flag is false and may also clear the surprise list. getExclusives(true, false)
        // then requests and replaces only the CGS list on the main thread.
        val flags = getExclusiveFlags()
        if (!flags.first) return
        getExclusives(true, false)
    }

    /**
     * Create a second chance order.
     *
     * @param preOrderRequest
     * @param onData Called with the created PreOrderInfo
     * @param onError
     */
    suspend fun secondChancePreorderCreate(
            preOrderRequest: PreOrderRequest,
            onData: suspend (PreOrderInfo) -> Unit,
            onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val responseData = processWithAuth {
                mApi.createSecondChancePreorder(preOrderRequest)
            }
            if (responseData.isSuccessful == true) {
                // If the body or its data is null, neither callback runs.
                responseData.body()?.data?.let {
                    onData(it)
                }

            } else {
                onError(ResponseException(responseData))
            }
        } catch (e: Exception) {
            onError(e)
        }

    }
}
