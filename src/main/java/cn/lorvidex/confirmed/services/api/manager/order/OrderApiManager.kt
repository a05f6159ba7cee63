package cn.lorvidex.confirmed.services.api.manager.order

import cn.lorvidex.confirmed.services.entity.ApiState
import cn.lorvidex.confirmed.services.entity.ApiState2
import cn.lorvidex.confirmed.services.entity.EcpApiPageData
import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import cn.lorvidex.confirmed.services.entity.exchange.EcpProductExchangeRequest
import cn.lorvidex.confirmed.services.entity.order.CreateSfPickupRequest
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderStatusResponse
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

// 订单 Manager
interface OrderApiManager {
    /**
     * 获取商品售后原因
     */
    suspend fun getReturnReasons(
        isMysteryBox: Boolean? = null
    ): Response<EcpAfterSaleReason>

    /**
     * 获取商品换货原因
     */
    suspend fun getExchangeReasons(): Response<EcpAfterSaleReason>

    /**
     * 获取外部物流列表
     */
    suspend fun getExternalCarriers(): Response<List<ExternalCarrier>>

    /**
     * 获取换货订单申请列表
     * @param page 当前页
     * @param pageSize 每页数量
     */
    suspend fun getExchangeOrderList(
        page: Int,
        pageSize: Int
    ): Response<EcpApiPageData<List<EcpReturnOrderInfo>>>

    /**
     * 获取换货订单申请详情
     * @param id 换货订单ID
     */
    suspend fun getEcpExchangeOrderDetail(id: String): Response<EcpReturnOrderInfo>

    /**
     * 创建换货申请
     */
    suspend fun createExchange(
        exchangeCreateRequests: List<EcpProductExchangeRequest>
    ): Response<ReturnCreateResponse>

    /**
     * 获取换货申请信息
     */
    suspend fun getExchangeApply(
        orderId: String,
        orderEntryId: String
    ): Response<EcpExchangeApplyInfo>

    /**
     * 更新换货物流信息
     */
    suspend fun updateExchangeCarrier(
        body: UpdateExchangeCarrierRequest
    ): Response<Any>

    /**
     * 售后列表 - 退货退款列表
     */
    suspend fun getRefundOrderList(
        page: Int,
        pageSize: Int
    ): Response<EcpApiPageData<List<EcpReturnOrderInfo>>>

    /**
     * 售后详情 - 退货退款详情
     */
    suspend fun getEcpRefundOrderDetail(id: String): Response<EcpReturnOrderInfo>

    /**
     * 创建退货申请
     */
    suspend fun createReturn(
        productReturnRequests: List<EcpProductReturnRequest>
    ): Response<ReturnCreateResponse>

    /**
     * 更新退货物流信息
     */
    suspend fun updateRefundCarrier(
        body: UpdateRefundCarrierRequest
    ): Response<Any>

    /**
     * 取消换货申请
     */
    suspend fun exchangeOrderCancel(
        exchangeOrderId: String
    ): Response<ApiState2>


    //----------------SF-快递方式-api---------------------
    /**
     * SF-创建顺丰快递下单
     */
    suspend fun createPickupOrder(body: CreateSfPickupRequest): Response<Any>

    /**
     * SF-取消顺丰快递下单
     */
    suspend fun cancelPickupOrder(platformRefundCode: String): Response<Any>

    /**
     * SF-售后单拼单信息
     */
    suspend fun getCombinableSfPickups(
        platformRefundCode: String
    ): Response<List<SfCombinableItem>>

    /**
     * SF-售后单下单信息
     */
    suspend fun queryPickupInfo(platformRefundCode: String): Response<SfPickupInfo>

    /**
     * 订单列表.
     */
    suspend fun getOrderList(
        page: Int, pageSize: Int, orderStatusCode: String
    ): Response<EcpApiPageData<List<EcpOrderInfo>>>

    /**
     * 根据id获取订单信息
     */
    suspend fun getEcpOrderDetail(id: String): Response<EcpOrderInfo>

    /**
     * 根据id获取订单信息 + 退款状态
     */
    suspend fun getEcpOrderDetailWithRefund(id: String): Response<EcpOrderInfo>

    /**
     * 根据id获取订单状态
     */
    suspend fun getEcpOrderStatus(id: String): Response<EcpOrderStatusResponse>


    /**
     * 取消订单
     */
    suspend fun orderCancel(
        orderId: String, orderEntryIds: List<String>? = null
    ): Response<ApiState>

    /**
     * 获取支付列表
     */
    suspend fun getPaymentTypes(id: String): Response<List<PaymentType>>

    /**
     * 更新支付方式
     */
    suspend fun updatePaymentType(body: UpdatePaymentTypeRequest): Response<Any>

    /**
     * 创建订单
     */
    suspend fun createOrder(body: OrderCreateRequest): Response<OrderCreateResponse>

    /**
     * 更新订单
     */
    suspend fun updateOrder(body: OrderUpdateRequest): Response<OrderUpdateResponse>

    /**
     * 下单
     */
    suspend fun submitOrder(body: OrderSubmitRequest): Response<OrderSubmitResponse>

    /**
     * 支付
     */
    suspend fun pay(payRequest: PayRequest): Response<PayResponse>

}
