/*
 * Declares the suspend content operations: product and article likes, the splash animation, image
 * uploads and tarot data. The two list calls take page and pageSize and return EcpApiPageData,
 * while tarot calls wrap results in ApiData and the splash call returns raw JSON. Like calls
 * differ in shape: product likes are removed by id, but article likes are removed with a request
 * body. Two upload-related calls carry @Deprecated, which by default in Kotlin only warns at
 * compile time, so existing callers still build.
 */
package cn.lorvidex.confirmed.services.api.manager.content

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.EcpApiPageData
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeAddRequest
import cn.lorvidex.confirmed.services.entity.account.ArticleLikeRemoveRequest
import cn.lorvidex.confirmed.services.entity.account.LikeProduct
import cn.lorvidex.confirmed.services.entity.account.ProductAddRequest
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLike
import cn.lorvidex.confirmed.services.entity.editorial.PostTarotRequest
import cn.lorvidex.confirmed.services.entity.editorial.PostTarotResponse
import cn.lorvidex.confirmed.services.entity.editorial.TarotResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.BlobInfoResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.ImageUploadResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlResponse
import cn.lorvidex.confirmed.services.entity.pdp.ProductLike
import com.google.gson.JsonObject
import java.io.File
import retrofit2.Response

interface ContentApiManager {
    suspend fun addProductLike(body: ProductAddRequest): Response<Any>

    /**
     * Removal takes only an id string, unlike removeArticleLike, which takes a request object.
     */
    suspend fun removeProductLike(id: String): Response<Any>

    suspend fun getProductLike(id: String): Response<ProductLike>

    suspend fun getAllProductLike(
        page: Int,
        pageSize: Int
    ): Response<EcpApiPageData<List<LikeProduct>>>

    suspend fun getSplashAnim(): Response<JsonObject>

    suspend fun getArticleLike(id: String): Response<ArticleLike>

    suspend fun addArticleLike(body: ArticleLikeAddRequest): Response<Any>

    suspend fun removeArticleLike(body: ArticleLikeRemoveRequest): Response<Any>

    /**
     * Items come back typed as ArticleLikeAddRequest, the same type used as the body when adding a
     * like.
     */
    suspend fun getAllArticleLike(
        page: Int,
        pageSize: Int
    ): Response<EcpApiPageData<List<ArticleLikeAddRequest>>>

    /**
     * The deprecation message points callers to imageUpload.
     */
    @Deprecated("see #imageUpload")
    suspend fun blobUploadUrl(uploadUrlRequest: UploadUrlRequest): Response<UploadUrlResponse>

    /**
     * Takes a local File and an upload type string directly and returns the upload result in one
     * call.
     */
    suspend fun imageUpload(type: String, imageFile: File): Response<ImageUploadResponse>

    @Deprecated("")
    suspend fun getBlobInfo(name: String): Response<BlobInfoResponse>

    suspend fun getTarot(id: String): Response<ApiData<TarotResponse>>

    /**
     * Sends the id separately from the request body and wraps the reply in ApiData.
     */
    suspend fun postTarot(id: String, body: PostTarotRequest): Response<ApiData<PostTarotResponse>>
}
