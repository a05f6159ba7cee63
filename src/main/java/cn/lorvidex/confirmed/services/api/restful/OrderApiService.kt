/*
 * Declares the Retrofit endpoints for orders: settlement create, update and submit, payment and
 * payment type, order detail, status and lists, cancellation, and after-sale returns, exchanges,
 * carriers and pickups. Every URL is absolute, so Retrofit calls the full gateway address whatever
 * base URL the client was built with. Each method is a suspend call returning Response, so an HTTP
 * error status comes back as a response for the caller to check rather than as an exception. Some
 * methods also carry the AkamaiEnhance marker and others do not.
 */
package cn.lorvidex.confirmed.services.api.restful

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import cn.lorvidex.confirmed.services.api.enhance.AkamaiEnhance

import cn.lorvidex.confirmed.services.entity.ApiState
import cn.lorvidex.confirmed.services.entity.ApiState2
import cn.lorvidex.confirmed.services.entity.EcpApiPageData
import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import cn.lorvidex.confirmed.services.entity.exchange.EcpProductExchangeRequest
import cn.lorvidex.confirmed.services.entity.order.CreateSfPickupRequest
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderStatusResponse
import cn.lorvidex.confirmed.services.entity.order.OrderCancelRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitResponse
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateResponse
import cn.lorvidex.confirmed.services.entity.order.PayRequest
import cn.lorvidex.confirmed.services.entity.order.PayResponse
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.order.SfPickupCancelRequest
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpAfterSaleReason
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpProductReturnRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.orderreturn.ExternalCarrier
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateExchangeCarrierRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateRefundCarrierRequest
import cn.lorvidex.confirmed.services.entity.preorder.UpdatePaymentTypeRequest

import retrofit2.Response

/**
 * Retrofit builds the implementation from these annotations; each parameter's annotation decides
 * whether it goes into the body, the path or the query string.
 */
interface OrderApiService {
    /**
     * First of the three o2ckt settlement calls; update-order and submit-order share the same path
     * prefix, with update using PUT and the other two POST.
     */
    @POST("https://store-gateway.example/o2ckt/v1/order-settlements")
    @AkamaiEnhance
    suspend fun createOrder(
        @Body body: OrderCreateRequest
    ): Response<OrderCreateResponse>

    @PUT("https://store-gateway.example/o2ckt/v1/order-settlements/update-order")
    @AkamaiEnhance
    suspend fun updateOrder(
        @Body body: OrderUpdateRequest
    ): Response<OrderUpdateResponse>

    @POST("https://store-gateway.example/o2ckt/v1/order-settlements/submit-order")
    @AkamaiEnhance
    suspend fun submitOrder(
        @Body body: OrderSubmitRequest
    ): Response<OrderSubmitResponse>

    /**
     * Takes the same id and returns the same type as getEcpOrderDetail, but on the
     * detail-with-refund path; Retrofit URL-encodes the path value, so an id containing a slash
     * stays one segment.
     */
    @AkamaiEnhance
    @GET("https://store-gateway.example/o2ord/v1/orders/detail-with-refund/{platformOrderId}")
    suspend fun getEcpOrderDetailWithRefund(
        @Path("platformOrderId") platformOrderId: String,
    ): Response<EcpOrderInfo>

    @AkamaiEnhance
    @GET("https://store-gateway.example/o2ord/v1/orders/{platformOrderId}")
    suspend fun getEcpOrderDetail(
        @Path("platformOrderId") platformOrderId: String
    ): Response<EcpOrderInfo>

    /**
     * The Kotlin names differ from the wire names: orderId is sent as platformOrderCode and
     * orderEntryId as platformOrderEntryId.
     */
    @GET("https://store-gateway.example/o2cs/v1/exchange/order/apply")
    suspend fun getExchangeApply(
        @Query("platformOrderCode") orderId: String,
        @Query("platformOrderEntryId") orderEntryId: String,
    ): Response<EcpExchangeApplyInfo>

    /**
     * The whole list is serialized as the request body; createReturn takes the same shape, and
     * both answer with ReturnCreateResponse.
     */
    @POST("https://store-gateway.example/o2cs/v1/refund/apply-exchange")
    suspend fun createExchange(
        @Body exchangeCreateRequest: List<EcpProductExchangeRequest>
    ): Response<ReturnCreateResponse>

    /**
     * Exchange detail reuses the refundOrderCode path name and the EcpReturnOrderInfo type of
     * getEcpRefundOrderDetail; only the exchange/detail segment differs.
     */
    @AkamaiEnhance
    @GET("https://store-gateway.example/o2cs/v1/exchange/detail/{refundOrderCode}")
    suspend fun getEcpExchangeOrderDetail(
        @Path("refundOrderCode") refundOrderCode: String
    ): Response<EcpReturnOrderInfo>

    @GET("https://store-gateway.example/o2ord/v1/order-trades/payment-type/{platformOrderId}")
    suspend fun getPaymentTypes(
        @Path("platformOrderId") platformOrderId: String
    ): Response<List<PaymentType>>

    /**
     * orderStatusCode is non-null, so it is always sent, and page and pageSize pass through
     * unchanged; whether paging starts at 0 or 1 is up to the server.
     */
    @AkamaiEnhance
    @GET("https://store-gateway.example/o2ord/v1/orders")
    suspend fun getOrderList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderStatusCode") orderStatusCode: String,
    ): Response<EcpApiPageData<List<EcpOrderInfo>>>

    /**
     * The exchange and refund lists share the paging parameters and the result type, and neither
     * takes a status filter.
     */
    @AkamaiEnhance
    @GET("https://store-gateway.example/o2cs/v1/exchange")
    suspend fun getExchangeOrderList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<EcpApiPageData<List<EcpReturnOrderInfo>>>

    @AkamaiEnhance
    @GET("https://store-gateway.example/o2cs/v1/refund")
    suspend fun getRefundOrderList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
    ): Response<EcpApiPageData<List<EcpReturnOrderInfo>>>

    /**
     * exchangeOrderId fills the platformExchangeCode path segment; the result is ApiState2, unlike
     * orderCancel, which returns ApiState.
     */
    @PUT("https://store-gateway.example/o2cs/v1/refund/cancel-exchange/{platformExchangeCode}")
    suspend fun exchangeOrderCancel(
        @Path("platformExchangeCode") exchangeOrderId: String
    ): Response<ApiState2>

    /**
     * Unlike exchangeOrderCancel, the order is identified inside the request body rather than in
     * the path.
     */
    @PUT("https://store-gateway.example/o2ord/v1/order-trades/cancel-order")
    suspend fun orderCancel(
        @Body orderCancelRequest: OrderCancelRequest
    ): Response<ApiState>

    @AkamaiEnhance
    @GET("https://store-gateway.example/o2cs/v1/refund/detail/{refundOrderCode}")
    suspend fun getEcpRefundOrderDetail(
        @Path("refundOrderCode") refundOrderCode: String
    ): Response<EcpReturnOrderInfo>

    @POST("https://store-gateway.example/o2cs/v1/refund/apply")
    suspend fun createReturn(
        @Body productReturnRequests: List<EcpProductReturnRequest>
    ): Response<ReturnCreateResponse>

    /**
     * isMysteryBox defaults to null, and Retrofit drops null query values, so only refundTypeCode
     * is sent unless the caller passes true or false.
     */
    @GET("https://store-gateway.example/o2cs/v1/refund/refundReason")
    suspend fun getAfterSaleReasons(
        @Query(value = "refundTypeCode") type: String,
        @Query(value = "isMysteryBox") isMysteryBox: Boolean? = null
    ): Response<EcpAfterSaleReason>

    @POST("https://store-gateway.example/o2ord/v1/order-trades/pay")
    suspend fun pay(
        @Body payRequest: PayRequest
    ): Response<PayResponse>

    /**
     * These write calls declare Response<Any>, so no typed body is mapped; callers can rely on the
     * status code and isSuccessful.
     */
    @PUT("https://store-gateway.example/o2cs/v1/refund/exchange/modify")
    suspend fun updateExchangeCarrier(
        @Body body: UpdateExchangeCarrierRequest
    ): Response<Any>

    @PUT("https://store-gateway.example/o2cs/v1/refund/modify")
    suspend fun updateRefundCarrier(
        @Body body: UpdateRefundCarrierRequest
    ): Response<Any>

    @GET("https://store-gateway.example/o2cs/v1/refund/carrier")
    suspend fun getExternalCarriers(): Response<List<ExternalCarrier>>

    /**
     * The pickup query and the combinable lookup are both keyed by the refund code in the path.
     */
    @GET("https://store-gateway.example/o2cs/v1/refund/queryPickupInfo/{platformRefundCode}")
    suspend fun queryPickupInfo(
        @Path("platformRefundCode") platformRefundCode: String
    ): Response<SfPickupInfo>

    @GET("https://store-gateway.example/o2cs/v1/refund/queryCombinable/{platformRefundCode}")
    suspend fun getCombinableSfPickups(
        @Path("platformRefundCode") platformRefundCode: String,
    ): Response<List<SfCombinableItem>>

    @POST("https://store-gateway.example/o2cs/v1/refund/createPickupOrder")
    suspend fun createPickupOrder(
        @Body body: CreateSfPickupRequest
    ): Response<Any>

    @PUT("https://store-gateway.example/o2cs/v1/refund/cancelPickupOrder")
    suspend fun cancelPickupOrder(
        @Body body: SfPickupCancelRequest
    ): Response<Any>

    @PUT("https://store-gateway.example/o2ord/v1/order-trades/payment-type")
    suspend fun updatePaymentType(
        @Body body: UpdatePaymentTypeRequest
    ): Response<Any>

    /**
     * A status-only lookup for an order, separate from the full detail calls.
     */
    @GET("https://store-gateway.example/o2ord/v1/order-trades/query/{platformOrderId}")
    suspend fun getEcpOrderStatus(
        @Path("platformOrderId") platformOrderId: String,
    ): Response<EcpOrderStatusResponse>
}
