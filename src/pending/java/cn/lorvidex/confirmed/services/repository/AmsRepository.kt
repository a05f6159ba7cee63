package cn.lorvidex.confirmed.services.repository

import android.os.Build

import androidx.annotation.VisibleForTesting

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.EcpApiPageData
import cn.lorvidex.confirmed.services.entity.PageableWrapper
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeRemoveRequest
import cn.lorvidex.confirmed.services.entity.account.LikeProduct
import cn.lorvidex.confirmed.services.entity.account.ProductAddRequest
import cn.lorvidex.confirmed.services.entity.device.PushRegisterRequest
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLike
import cn.lorvidex.confirmed.services.entity.editorial.PostTarotRequest
import cn.lorvidex.confirmed.services.entity.editorial.PostTarotResponse
import cn.lorvidex.confirmed.services.entity.editorial.TarotResponse
import cn.lorvidex.confirmed.services.entity.pdp.ProductLike

import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.utils.ktx.orZero

/**
 * Each call reports through its callbacks and catches every exception into onError or onResult, so
 * callers never see a throw. The one exception is getTarot, which throws.
 */
class AmsRepository : BaseRepository(), LoggingPlugin {
    @VisibleForTesting
    suspend fun getAllArticleLike(
        page: Int, pageSize: Int,
        onData: (PageableWrapper<ArticleLikeAddRequest>, Int) -> Unit,
        onError: (Exception) -> Unit = {}
    ) {
        try {
            val response = processWithAuth {
                mApi.getAllArticleLike(page, pageSize)
            }
            if (response.isSuccessful) {
                // The safe cast turns a missing or unexpected body into null content and a total
                // of 0, not an error. An empty page and a bad payload look the same to onData.
                val data = response.body() as? EcpApiPageData<List<ArticleLikeAddRequest>>
                val wrapper = PageableWrapper<ArticleLikeAddRequest>()
                wrapper.list = data?.content
                onData(wrapper, data?.totalElements.orZero())
            } else {
                onError(ResponseException(response))
            }

        } catch (e: Exception) {
            onError(e)
        }
    }


    @VisibleForTesting
    suspend fun getAllProdLike(
        page: Int, pageSize: Int,
        onData: (PageableWrapper<LikeProduct>, Int) -> Unit,
        onError: (Exception) -> Unit = {}
    ) {
        try {
            val response = processWithAuth {
                mApi.getAllProductLike(page, pageSize)
            }
            if (response.isSuccessful) {
                val data = response.body() as? EcpApiPageData<List<LikeProduct>>
                val wrapper = PageableWrapper<LikeProduct>()
                wrapper.list = data?.content
                onData(wrapper, data?.totalElements.orZero())
            } else {
                onError(ResponseException(response))
            }

        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getArticleLike(
        id: String,
        onData: suspend (ArticleLike) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        d("getLike: $id")
        try {
            val response = process {
                mApi.getArticleLike(id)
            }
            if (!response.isSuccessful) {
                onError(ResponseException(response))
                return
            }
            response.body()?.let {
                // The hard cast means a body of another type throws ClassCastException, which the
                // catch below routes to onError.
                onData(it as ArticleLike)
            } ?: onError(Exception("data is null"))
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getProductLike(
        id: String,
        onData: suspend (ProductLike) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        d("getLike: $id")
        try {
            val response = process {
                mApi.getProductLike(id)
            }
            if (!response.isSuccessful) {
                onError(ResponseException(response))
                return
            }
            response.body()?.let {
                onData(it as ProductLike)
            } ?: onError(Exception("data is null"))
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun getTarot(id: String): TarotResponse? {
        val response = processWithAuth {
            mApi.getTarot(id)
        }
        // Unlike the callback methods, a failed response is thrown as ResponseException. Callers
        // must catch it.
        if (!response.isSuccessful) {
            throw ResponseException(response)
        }
        // This returns null when the body is not an ApiData or carries no data, so null does not
        // mean failure here.
        return (response.body() as? ApiData<TarotResponse>)?.data
    }

    @VisibleForTesting
    suspend fun likeArticle(
        id: String,
        like: Boolean,
        body: ArticleLikeAddRequest?,
        onData: () -> Unit = {},
        onError: (Exception) -> Unit = {}
    ) {
        d("like($like): $id")
        try {
            // Adding a like needs a body. The check runs before the request, so the body!! below
            // cannot throw. Removing a like needs only the id.
            if (like && body == null) {
                onError(Exception("request body is null!"))
                return
            }
            val response = processWithAuth {
                if (like) {
                    mApi.addArticleLike(body!!)
                } else {
                    mApi.removeArticleLike(ArticleLikeRemoveRequest(id))
                }
            }

            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun likeProduct(
        id: String,
        like: Boolean,
        onData: suspend () -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        d("like($like): $id")
        try {
            val response = processWithAuth {
                if (like) {
                    mApi.addProductLike(ProductAddRequest(id))
                } else {
                    mApi.removeProductLike(id)
                }
            }
            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    @VisibleForTesting
    suspend fun postTarot(
        id: String, answer: String,
        onData: (PostTarotResponse?) -> Unit,
        onError: (Exception) -> Unit = {}) {
        try {
            val response = processWithAuth {
                mApi.postTarot(id, PostTarotRequest(answer))
            }
            if (response.isSuccessful) {
                response.body()?.let {
                    val data = (it as ApiData<PostTarotResponse>).data
                    onData(data)
                } ?: onData(null)
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Registers this device for push notifications; failures are passed to [onError].
     * @param ignoreGtClientIdRegistered 不管 GT CID 是否注册, 总是进行注册
     */
    suspend fun registerPush(
        ignoreGtClientIdRegistered: Boolean = false,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val cid = mAppSpManager.gtClientId
            if (cid.isNullOrBlank()) {
                // A missing client id ends quietly here: onError is not called and nothing is
                // registered.
                w("cid is null")
                return
            }
            // Registration is skipped once the stored flag is set, unless the caller forces it
            // with ignoreGtClientIdRegistered.
            if (!ignoreGtClientIdRegistered && mAppSpManager.gtClientIdRegistered) {
                w("cid is registered")
                return
            }
            val response = processWithAuth {
                mApi.registerPush(
                    cid,
                    PushRegisterRequest(Build.MANUFACTURER, mAppSpManager.language)
                )
            }
            if (!response.isSuccessful) {
                onError(ResponseException(response))
                return
            }
            // The flag is set only after a successful response, so a failed attempt is retried on
            // the next call.
            mAppSpManager.gtClientIdRegistered = true
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Unregisters this device from push notifications; [onResult] gets null on success.
     * @param accessToken user access token sent with the unregister request
     */
    suspend fun unregisterPush(accessToken: String, onResult: suspend (Exception?) -> Unit) {
        try {
            val cid = mAppSpManager.gtClientId
            if (cid.isNullOrBlank()) {
                // Unlike registerPush, a missing client id is reported to the caller as an error.
                onResult(Exception("cid is null"))
                return
            }
            val response = process {
                mApi.unregisterPush(accessToken, cid)
            }
            if (!response.isSuccessful) {
                onResult(ResponseException(response))
                return
            }
            // Clearing the flag lets the next registerPush register again without being forced.
            mAppSpManager.gtClientIdRegistered = false
            // A null result means success. Every failure path passes a non-null exception.
            onResult(null)
        } catch (e: Exception) {
            onResult(e)
        }
    }
}
