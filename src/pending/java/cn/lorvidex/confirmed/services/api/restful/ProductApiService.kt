package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import cn.lorvidex.confirmed.services.entity.pdp.PersonalizationInfo
import cn.lorvidex.confirmed.services.entity.pdp.ProductDescription
import cn.lorvidex.confirmed.services.entity.pdp.ProductInfoEcp
import cn.lorvidex.confirmed.services.entity.plp.EcpCategory
import cn.lorvidex.confirmed.services.entity.plp.EcpCollection
import cn.lorvidex.confirmed.services.entity.plp.EcpPlpData
import cn.lorvidex.confirmed.services.entity.search.SearchRecommandationInfo
import cn.lorvidex.confirmed.services.entity.stock.RegularSkuStock

import retrofit2.Response

interface ProductApiService {
    /**
     * PDP 商品详情
     */
    @GET("https://store-gateway.example/o2pcm/v1/pub/platform-products/detail")
    suspend fun getProduct(
        @Query("articleId") id: String
    ): Response<ProductInfoEcp>


    /**
     * 定制化信息
     */
    @GET("https://store-gateway.example/o2pcm/v1/pub/personalization-info")
    suspend fun getPersonalization(
        @Query("articleId") id: String
    ): Response<PersonalizationInfo>

    /**
     * PDP 商品描述信息
     */
    @GET("https://store-gateway.example/o2pcm/v1/pub/platform-products/description/{id}")
    suspend fun getProductDescription(
        @Path("id") id: String
    ): Response<ProductDescription>

    /**
     * PDP 商品库存信息
     */
    @GET("https://store-gateway.example/o2inv/v1/pub/inv-query/batch/article-shop-inv")
    suspend fun getProductStock(
        @Query("articleIdList") id: String
    ): Response<List<RegularSkuStock>>


    /**
     * 获取最近热搜
     */
    @GET("https://store-gateway.example/o2srh/v1/pub/hot-word")
    suspend fun getSearchRecommandation(
    ): Response<SearchRecommandationInfo>

    /**
     * 获取搜索返回
     */
    @GET("https://store-gateway.example/o2srh/v1/pub/platform-products/search")
    suspend fun getSearchResult(
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("abTest") level: String = "A",
        @Query("sort") sort: String = "releaseFar",
    ): Response<EcpPlpData>

    /**
     * 获取搜索返回
     */
    @GET("https://store-gateway.example/o2srh/v1/pub/platform-products/search?categoryCode=tip&saleFlag=0")
    suspend fun upcoming(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("abTest") level: String = "A",
        @Query("sort") sort: String = "releaseNear",
    ): Response<EcpPlpData>

    /**
     * 获取搜索返回
     */
    @GET("https://store-gateway.example/o2srh/v1/pub/platform-products/search")
    suspend fun getCollection(
        @Query("filter") filter: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("abTest") level: String = "A",
        @Query("sort") sort: String = "releaseFar",
    ): Response<EcpPlpData>

    /**
     * 获取在售商品
     */
    @GET("https://store-gateway.example/o2srh/v1/pub/platform-products/search?categoryCode=tip&saleFlag=1")
    suspend fun onSale(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("abTest") level: String = "A",
        @Query("sort") sort: String = "releaseFar",
    ): Response<EcpPlpData>

    /**
     * 获取商品的系列
     */
    @GET("https://store-gateway.example/o2pcm/v1/pub/product-series")
    suspend fun getSeries(): Response<List<EcpCollection>>

    /**
     * This is the same search endpoint as getSearchResult, but it filters by categoryCode instead
     * of a keyword, and page and pageSize are passed through unchanged.
     */
    @GET("https://store-gateway.example/o2srh/v1/pub/platform-products/search")
    suspend fun getPlpSeries(
        @Query("categoryCode") categoryCode: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("abTest") level: String = "A",
        @Query("sort") sort: String = "releaseFar",
    ): Response<EcpPlpData>

    /**
     * 获取商城列表
     */
    @GET("https://store-gateway.example/o2pcm/v1/pub/category/all-enable-front")
    suspend fun shop(): Response<List<EcpCategory>>

}
