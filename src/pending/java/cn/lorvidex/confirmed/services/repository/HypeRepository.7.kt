package cn.lorvidex.confirmed.services.repository

import androidx.lifecycle.MutableLiveData
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPiecesRedeemResponse
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderQueryResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest

class HypeRepository : BaseRepository() {

    private val _hasCgsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private val _cgsLiveData: MutableLiveData<List<Hype>> = MutableLiveData()
    private val _hypSurpriseLiveData: MutableLiveData<List<Hype>> = MutableLiveData()

    suspend fun goldenTicketPiecesRedeem(
        onData: suspend (GoldenTicketPiecesRedeemResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Exceptions thrown by onData are caught here too, so onError can run after onData has
        // already been called.
        try {
            processWithAuth { mApi.goldenTicketPiecesRedeem() }.let {
                if (it.isSuccessful) {
                    // A successful response with no body or no data calls neither callback.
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
        // Null LiveData values count as false: true only when the flag is true and the list holds
        // at least one item.
        return !(_hasCgsLiveData.value != true || _cgsLiveData.value.isNullOrEmpty())
    }

    fun hasHypSurprise(): Boolean {
        // Uses the same flag as hasCgs, so this is false whenever that flag is unset or false.
        return !(_hasCgsLiveData.value != true || _hypSurpriseLiveData.value.isNullOrEmpty())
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
                    // As in the redeem call, a missing body or data calls neither callback.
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
            processWithAuth {
                mApi.preOrderQuery(orderId, hypeId)
            }.let {
                if (it.isSuccessful) {
                    // An empty body counts as a failed response
                    it.body()?.let {
                        // Unlike the other calls, the whole body is passed on rather than its data
                        // field.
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
}
