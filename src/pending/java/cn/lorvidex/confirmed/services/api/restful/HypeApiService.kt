package cn.lorvidex.confirmed.services.api.restful

import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance as Akamai
import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.ApiPageData
import cn.lorvidex.confirmed.services.entity.draw.DrawProgressResponse
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketProduct
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketResponse
import cn.lorvidex.confirmed.services.entity.goldenticket.GoldenTicketStocks
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPieceResponse
import cn.lorvidex.confirmed.services.entity.goldenticketpieces.GoldenTicketPiecesRedeemResponse
import cn.lorvidex.confirmed.services.entity.hype.CgsHypeUserGroupStatus
import cn.lorvidex.confirmed.services.entity.hype.ExclusiveFlags
import cn.lorvidex.confirmed.services.entity.hype.Hype
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateRequest
import cn.lorvidex.confirmed.services.entity.hype.HypeOrderCreateResponse
import cn.lorvidex.confirmed.services.entity.hype.HypeWrap
import cn.lorvidex.confirmed.services.entity.preorder.CaptchaResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderInfo
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderQueryResponse
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreOrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.preorder.PreorderGetResponse
import cn.lorvidex.confirmed.services.entity.secondchance.SecondChanceResponse
import cn.lorvidex.confirmed.services.entity.stock.HypeSkuStock
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import cn.lorvidex.confirmed.services.api.enhance.SignatureEnhance as Signature

interface HypeApiService {
    /**
     * The filter default is a JSON string that Retrofit URL-encodes, giving
     * filter=%7B%22hypeOnly%22%3A1%7D. Passing any other value replaces it completely.
     */
    @Akamai
    @GET("https://hype.api.shop.example/api/external/public/hypes/{id}")
    // 获取 hype 详情
    suspend fun getHype(
        @Path("id") id: String,
        @Query(value = "filter") filter: String = "{\"hypeOnly\":1}"
    ): Response<Hype>

    // 接入阿卡迈
    @Akamai
    @POST("https://hype.api.shop.example/api/external/hypes/{hypeId}/create-order")
    // 创建订单--最终下单
    suspend fun createHypeOrder(
        @Path("hypeId") id: String,
        @Body body: HypeOrderCreateRequest
    ): Response<ApiData<HypeOrderCreateResponse>>

    @Akamai
    @POST("https://hype.api.shop.example/api/external/preorders/captcha")
    // 图形验证码
    suspend fun getCaptcha(): Response<ApiData<CaptchaResponse>>

    @Akamai
    @Signature
    @POST("https://hype.api.shop.example/api/external/preorders/create")
    // 预下单创建
    suspend fun createPreOrder(@Body body: PreOrderRequest): Response<ApiData<PreOrderInfo>>

    @Akamai
    @POST("https://hype.api.shop.example/api/external/preorders/update")
    // 预下单更新商品
    suspend fun preOrderUpdate(@Body body: PreOrderUpdateRequest): Response<ApiData<String>>

    @Akamai
    @Signature
    @POST("https://hype.api.shop.example/api/external/preorders/submit")
    // 预下单支付
    suspend fun preOrderSubmit(@Body preOrderSubmitRequest: PreOrderSubmitRequest): Response<ApiData<String>>

    @FormUrlEncoded
    @POST("https://hype.api.shop.example/api/external/preorders/cancel")
    // 预下单取消
    suspend fun preOrderCancel(@Field("id") id: String): Response<ApiData<String>>

    /**
     * A null id drops the id query parameter, so only hypeId is sent.
     */
    @GET("https://hype.api.shop.example/api/external/preorders/query")
    // 预下单查询
    suspend fun preOrderQuery(
        @Query(value = "id") id: String?,
        @Query(value = "hypeId") hypeId: String
    ): Response<PreOrderQueryResponse>

    @Akamai
    @POST("https://hype.api.shop.example/api/external/preorders/draw")
    // 补单或二次购买
    suspend fun createSecondChancePreorder(@Body body: PreOrderRequest): Response<ApiData<PreOrderInfo>>

    // 查询二次购买或补单
    @GET("https://hype.api.shop.example/api/external/products/{productId}/second-chance")
    suspend fun querySecondChance(@Path("productId") productId: String): Response<ApiData<SecondChanceResponse>>

    @GET("https://hype.api.shop.example/api/external/public/products/{productId}/stocks")
    // 从hype接口查询hype库存
    suspend fun getHypeStock(@Path("productId") productId: String): Response<HypeSkuStock>

    /**
     * The inventoryId argument fills the {stockId} path segment.
     */
    @GET("https://hype.api.shop.example/api/external/public/inventory/{stockId}/progress")
    suspend fun getDrawProgress(@Path("stockId") inventoryId: String): Response<DrawProgressResponse>

    @GET("https://hype.api.shop.example/api/external/preorders")
    suspend fun getPreorders(
        @Query("hypeId") hypeId: String,
        @Query("productId") productId: String
    ): Response<ApiData<List<PreorderGetResponse>>>


    @GET("https://hype.api.shop.example/api/external/hypes/cgs")
    suspend fun getCgsHypes(): Response<ApiPageData<List<Hype>>>

    @GET("https://hype.api.shop.example/api/external/hypes/exclusive")
    suspend fun getExclusives(
        @Query("types") types: String
    ): Response<ApiPageData<List<Hype>>>

    @GET("https://hype.api.shop.example/api/external/hypes/surprise/{hypeId}")
    suspend fun getSurpriseHype(@Path("hypeId") hypeId: String): Response<Hype>

    /**
     * The default filter is URL-encoded JSON, just like in getHype. A caller-supplied filter
     * replaces the type SURPRISE condition.
     */
    @GET("https://hype.api.shop.example/api/external/public/hypes")
    suspend fun getSurpriseHypesForPublic(
        @Query(value = "filter") filter: String = "{\"type\":\"SURPRISE\"}"
    ): Response<HypeWrap>

    /**
     * multi=1 is fixed in the URL, so callers can neither change it nor drop it.
     */
    @GET("https://hype.api.shop.example/api/external/hypes/surprise?multi=1")
    suspend fun getSurpriseHypes(): Response<ApiPageData<List<Hype>>>

    @DELETE("https://hype.api.shop.example/api/external/hypes/surprise/{id}/eligibility")
    suspend fun cancelSurpriseHype(@Path("id") hypeId: String): Response<ApiData<Any>>

    @GET("https://hype.api.shop.example/api/external/public/flags")
    suspend fun getExclusiveFlags(): Response<ExclusiveFlags>

    @GET("https://hype.api.shop.example/api/external/public/products/{productId}/golden-ticket-stocks")
    suspend fun getGoldenTicketStockByProductId(@Path("productId") productId: String): Response<Map<String, GoldenTicketStocks>>

 /*💙----------------------------珍稀球鞋优先购------------------------------*/
    @GET("https://hype.api.shop.example/api/external/golden-tickets")
    //  查询是否中签
    suspend fun queryGoldenTickets(@Query(value = "page") page: String): Response<ApiPageData<List<GoldenTicketResponse>>>

    @GET("https://hype.api.shop.example/api/external/public/golden-ticket-products")
    // 获取珍稀球鞋商品信息
    suspend fun getGoldenTicketProducts(): Response<ApiData<List<GoldenTicketProduct>>>

    @Akamai
    @POST("https://hype.api.shop.example/api/external/hypes/cgs/{id}/user-group")
    @Signature
    suspend fun addHypeUserGroup(@Path("id") id: String): Response<ApiData<Hype>>

    @GET("https://hype.api.shop.example/api/external/hypes/cgs/{id}/user-group/status")
    suspend fun getCgsHypeUgStatus(@Path("id") id: String): Response<ApiData<CgsHypeUserGroupStatus>>

    @GET("https://hype.api.shop.example/api/external/hypes/cgs/{id}")
    suspend fun getCgsHype(
        @Path("id") id: String
    ): Response<Hype>

    /**
     * A null productId omits the productId query parameter.
     */
    @GET("https://hype.api.shop.example/api/external/hypes/{id}/purchase-limit")
    suspend fun purchaseStatsVerify(@Path("id") id: String, @Query("productId") productId: String?): Response<ApiData<Any>>


    @GET("https://hype.api.shop.example/api/external/golden-ticket-pieces")
    suspend fun getGoldenTicketPieces(): Response<ApiPageData<List<GoldenTicketPieceResponse>>>

    @Akamai
    @POST("https://hype.api.shop.example/api/external/golden-ticket-pieces/redeem")
    suspend fun goldenTicketPiecesRedeem(): Response<ApiData<GoldenTicketPiecesRedeemResponse>>
}
