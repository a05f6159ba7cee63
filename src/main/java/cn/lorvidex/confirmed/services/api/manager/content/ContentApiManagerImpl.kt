/*
 * Implements ContentApiManager by forwarding each method to the matching ContentApiService call,
 * with each service call placed inside a block passed to RequestUtils.request. The calls cover
 * tarot fetch and post, blob info and upload URLs, article and product likes with paged listing,
 * and multipart image upload. The only state is the injected service, so the methods need no
 * particular call order.
 */
package cn.lorvidex.confirmed.services.api.manager.content

import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.ContentApiService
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

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

class ContentApiManagerImpl(val rest: ContentApiService) : ContentApiManager {
    override suspend fun getTarot(
        id: String,
    ): Response<ApiData<TarotResponse>> {
        // The id is passed through unchanged; the result keeps the service's ApiData envelope
        // around TarotResponse.
        return RequestUtils.request { rest.getTarot(id) }
    }

    override suspend fun postTarot(id: String, body: PostTarotRequest): Response<ApiData<PostTarotResponse>> {
        return RequestUtils.request { rest.postTarot(id, body) }
    }

    override suspend fun getSplashAnim(): Response<JsonObject> {
        TODO("Not yet implemented")
    }

    override suspend fun getBlobInfo(name: String): Response<BlobInfoResponse> {
        // The blob is looked up by name as given, with no local validation of the string.
        return RequestUtils.request {
            rest.getBlobInfo(
                name,
            )
        }
    }

    override suspend fun blobUploadUrl(uploadUrlRequest: UploadUrlRequest): Response<UploadUrlResponse> {
        return RequestUtils.request {
            rest.blobUploadUrl(
                uploadUrlRequest,
            )
        }
    }

    override suspend fun getAllArticleLike(page: Int, pageSize: Int): Response<EcpApiPageData<List<ArticleLikeAddRequest>>> {
        // The page index is shifted by one before reaching the service, so a caller's page 0 with
        // pageSize 20 is sent as page 1 with pageSize 20; pageSize itself is forwarded untouched.
        return RequestUtils.request { rest.getAllArticleLike(page + 1, pageSize) }
    }

    override suspend fun getArticleLike(id: String): Response<ArticleLike> {
        return RequestUtils.request { rest.getArticleLike(id) }
    }

    override suspend fun addArticleLike(body: ArticleLikeAddRequest): Response<Any> {
        return RequestUtils.request { rest.addArticleLike(body) }
    }

    override suspend fun removeArticleLike(body: ArticleLikeRemoveRequest): Response<Any> {
        return RequestUtils.request { rest.removeArticleLike(body) }
    }

    override suspend fun getAllProductLike(page: Int, pageSize: Int): Response<EcpApiPageData<List<LikeProduct>>> {
        // Uses the same one-based shift as the article list: a caller's page 2 is sent as page 3.
        return RequestUtils.request { rest.getAllProductLike(page + 1, pageSize) }
    }

    override suspend fun getProductLike(id: String): Response<ProductLike> {
        return RequestUtils.request { rest.getProductLike(id) }
    }

    override suspend fun addProductLike(body: ProductAddRequest): Response<Any> {
        return RequestUtils.request { rest.addProductLike(body) }
    }

    /**
     * Unlike removeArticleLike, which sends a request body, product likes are removed by id alone.
     */
    override suspend fun removeProductLike(id: String): Response<Any> {
        return RequestUtils.request { rest.removeProductLike(id) }
    }

    override suspend fun imageUpload(type: String, imageFile: File): Response<ImageUploadResponse> {
        return RequestUtils.request {
            // The type string travels as its own text/plain part beside the file part.
            val typeBody = type.toRequestBody("text/plain".toMediaType())
            val imageBody = imageFile.readBytes().toRequestBody("image/*".toMediaType())
            // The form field name is media, and the uploaded filename is the local file's name
            // without its directory.
            val part = MultipartBody.Part.createFormData("media", imageFile.name, imageBody)
            rest.imageUpload(typeBody, part)
        }
    }
}
