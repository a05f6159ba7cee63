/*
 * Declares the Retrofit endpoints for article and product favourites, tarot retrieval and answers,
 * and media upload. Favourites follow an add, page, check-existence and remove cycle against the
 * o2wl favorite paths. The two blob calls use relative paths resolved against the Retrofit base
 * URL, and every other call uses an absolute URL. Only postTarot carries AkamaiEnhance.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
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
import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

interface ContentApiService {

    @POST("https://ecp-public.api.example/o2wl/v1/favorite/article")
    suspend fun addArticleLike(@Body body: ArticleLikeAddRequest): Response<Any>

    @POST("https://ecp-public.api.example/o2wl/v1/favorite/product")
    suspend fun addProductLike(@Body body: ProductAddRequest): Response<Any>

    /**
     * The x-bucket-name header defaults to private/image. Kotlin fills in the default before the
     * Retrofit proxy runs, so the request always carries a concrete header value.
     */
    @POST("api/media/blobs/uploadUrl")
    suspend fun blobUploadUrl(
        @Body body: UploadUrlRequest, @Header("x-bucket-name") bucketName: String = "private/image"
    ): Response<UploadUrlResponse>

    /**
     * page and pageSize are sent as query parameters, and the list comes back wrapped in
     * EcpApiPageData.
     */
    @GET("https://ecp-public.api.example/o2wl/v1/favorite/article")
    suspend fun getAllArticleLike(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int
    ): Response<EcpApiPageData<List<ArticleLikeAddRequest>>>

    @GET("https://ecp-public.api.example/o2wl/v1/favorite/product")
    suspend fun getAllProductLike(
        @Query("page") page: Int, @Query("pageSize") pageSize: Int
    ): Response<EcpApiPageData<List<LikeProduct>>>

    @GET("https://ecp-public.api.example/o2wl/v1/favorite/article/exist")
    suspend fun getArticleLike(@Query("articleCode") articleCode: String): Response<ArticleLike>

    /**
     * The blob name is URL-encoded into the path. The bucket header uses the same private/image
     * default as blobUploadUrl.
     */
    @GET("api/media/blobs/{name}")
    suspend fun getBlobInfo(
        @Path("name") name: String,
        @Header("x-bucket-name") bucketName: String = "private/image"
    ): Response<BlobInfoResponse>

    @GET("https://ecp-public.api.example/o2wl/v1/favorite/product/exist")
    suspend fun getProductLike(@Query("articleId") id: String): Response<ProductLike>

    /**
     * This call goes to a separate host. The id is substituted into the path, and the payload
     * arrives wrapped in ApiData.
     */
    @GET("https://hype.api.example/api/external/public/tarots/{id}")
    suspend fun getTarot(@Path("id") id: String): Response<ApiData<TarotResponse>>

    /**
     * mediaModule is a named part built from a RequestBody. imageFile is a MultipartBody.Part with
     * no name in its annotation, so the part must carry its own form-data name.
     */
    @Multipart
    @POST("https://ecp-public.api.example/o2file/v1/media/upload")
    suspend fun imageUpload(
        @Part("mediaModule") type: RequestBody,
        @Part imageFile: MultipartBody.Part
    ): Response<ImageUploadResponse>

    @POST("https://hype.api.example/api/external/tarots/{id}/answer")
    @AkamaiEnhance
    suspend fun postTarot(
        @Path("id") id: String,
        @Body body: PostTarotRequest
    ): Response<ApiData<PostTarotResponse>>

    @HTTP(hasBody = true, method = "DELETE", path = "https://ecp-public.api.example/o2wl/v1/favorite/article")
    suspend fun removeArticleLike(@Body body: ArticleLikeRemoveRequest): Response<Any>

    @DELETE("https://ecp-public.api.example/o2wl/v1/favorite/product/{articleId}")
    suspend fun removeProductLike(@Path("articleId") id: String): Response<Any>
}
