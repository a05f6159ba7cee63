/*
 * Implements OrderApiManager by forwarding order, payment, return, exchange and pickup operations
 * to the Retrofit service held in rest. Every method hands its service call to
 * RequestUtils.request as a lambda and returns that result, so any shared handling of the call
 * lives there, not here. Most methods pass their arguments straight through. A few reshape the
 * input: one wraps a refund code into a cancel body, the list methods shift page numbers up by
 * one, the reason methods fix the after-sale reason type, and order cancellation picks a reason
 * code depending on whether entry ids were given. The class keeps no state besides rest, so its
 * calls need no particular order.
 */
package cn.lorvidex.confirmed.services.api.manager.order

import cn.lorvidex.confirmed.services.api.manager.RequestUtils
import cn.lorvidex.confirmed.services.api.restful.OrderApiService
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
 * The service comes from the caller, and the class only reads rest without replacing it.
 */
class OrderApiManagerImpl(
    val rest: OrderApiService,
) : OrderApiManager {
    override suspend fun cancelPickupOrder(
        platformRefundCode: String,
    ): Response<Any> {
        // Only the refund code arrives here, and it is wrapped into an SfPickupCancelRequest body
        // so callers never build that request type themselves.
        return RequestUtils.request {
            rest.cancelPickupOrder(
                body = SfPickupCancelRequest(
                    platformRefundCode = platformRefundCode,
                ),
            )
        }
    }

    override suspend fun createExchange(
        exchangeCreateRequests: List<EcpProductExchangeRequest>,
    ): Response<ReturnCreateResponse> {
        // The list goes to the service unchanged, and nothing here checks whether it is empty;
        // createReturn treats its list the same way.
        return RequestUtils.request {
            rest.createExchange(exchangeCreateRequests)
        }
    }

    override suspend fun createOrder(
        body: OrderCreateRequest,
    ): Response<OrderCreateResponse> {
        return RequestUtils.request {
            rest.createOrder(body)
        }
    }

    override suspend fun createPickupOrder(
        body: CreateSfPickupRequest,
    ): Response<Any> {
        // The result is Response<Any>, so the body has no declared type at this layer; the update
        // methods further down return the same type.
        return RequestUtils.request {
            rest.createPickupOrder(body)
        }
    }

    override suspend fun createReturn(
        productReturnRequests: List<EcpProductReturnRequest>,
    ): Response<ReturnCreateResponse> {
        return RequestUtils.request {
            rest.createReturn(productReturnRequests)
        }
    }

    override suspend fun exchangeOrderCancel(
        exchangeOrderId: String,
    ): Response<ApiState2> {
        return RequestUtils.request {
            rest.exchangeOrderCancel(exchangeOrderId)
        }
    }

    override suspend fun getCombinableSfPickups(
        platformRefundCode: String,
    ): Response<List<SfCombinableItem>> {
        return RequestUtils.request {
            rest.getCombinableSfPickups(platformRefundCode)
        }
    }

    override suspend fun getEcpExchangeOrderDetail(
        id: String,
    ): Response<EcpReturnOrderInfo> {
        // Exchange details and refund details both come back as EcpReturnOrderInfo, and only the
        // service method called differs between them.
        return RequestUtils.request {
            rest.getEcpExchangeOrderDetail(id)
        }
    }

    override suspend fun getEcpOrderDetail(
        id: String,
    ): Response<EcpOrderInfo> {
        return RequestUtils.request {
            rest.getEcpOrderDetail(id)
        }
    }

    override suspend fun getEcpOrderDetailWithRefund(
        id: String,
    ): Response<EcpOrderInfo> {
        // This differs from getEcpOrderDetail only in the service method it calls; both return
        // EcpOrderInfo for the same kind of id.
        return RequestUtils.request {
            rest.getEcpOrderDetailWithRefund(id)
        }
    }

    override suspend fun getEcpOrderStatus(
        id: String,
    ): Response<EcpOrderStatusResponse> {
        return RequestUtils.request {
            rest.getEcpOrderStatus(id)
        }
    }

    override suspend fun getEcpRefundOrderDetail(
        id: String,
    ): Response<EcpReturnOrderInfo> {
        return RequestUtils.request {
            rest.getEcpRefundOrderDetail(id)
        }
    }

    override suspend fun getExchangeApply(
        orderId: String,
        orderEntryId: String,
    ): Response<EcpExchangeApplyInfo> {
        return RequestUtils.request {
            // Named arguments keep orderId and orderEntryId from being swapped, since both are
            // Strings.
            rest.getExchangeApply(
                orderId = orderId,
                orderEntryId = orderEntryId,
            )
        }
    }

    override suspend fun getExchangeOrderList(
        page: Int,
        pageSize: Int,
    ): Response<EcpApiPageData<List<EcpReturnOrderInfo>>> {
        return RequestUtils.request {
            // Callers count pages from zero, and the service receives one more, so page 0 is
            // requested as 1 and page 2 as 3. pageSize is passed through unchanged.
            rest.getExchangeOrderList(
                page = page + 1,
                pageSize = pageSize,
            )
        }
    }

    override suspend fun getExchangeReasons(): Response<EcpAfterSaleReason> {
        // This shares the getAfterSaleReasons endpoint with getReturnReasons, and only the fixed
        // type string "EXCHANGE" tells the two apart. No isMysteryBox value is sent.
        return RequestUtils.request {
            rest.getAfterSaleReasons(type = "EXCHANGE")
        }
    }

    override suspend fun getExternalCarriers(): Response<List<ExternalCarrier>> {
        return RequestUtils.request {
            rest.getExternalCarriers()
        }
    }

    override suspend fun getOrderList(
        page: Int,
        pageSize: Int,
        orderStatusCode: String,
    ): Response<EcpApiPageData<List<EcpOrderInfo>>> {
        return RequestUtils.request {
            // This uses the same zero-to-one page shift as getExchangeOrderList, so page 4 is sent
            // as 5. orderStatusCode is forwarded without checks, so an empty string reaches the
            // service as is.
            rest.getOrderList(
                page = page + 1,
                pageSize = pageSize,
                orderStatusCode = orderStatusCode,
            )
        }
    }

    override suspend fun getPaymentTypes(
        id: String,
    ): Response<List<PaymentType>> {
        return RequestUtils.request {
            rest.getPaymentTypes(id)
        }
    }

    override suspend fun getRefundOrderList(
        page: Int,
        pageSize: Int,
    ): Response<EcpApiPageData<List<EcpReturnOrderInfo>>> {
        return RequestUtils.request {
            // The page is shifted up by one before sending, like the other list methods, so page 0
            // is sent as 1.
            rest.getRefundOrderList(
                page = page + 1,
                pageSize = pageSize,
            )
        }
    }

    override suspend fun getReturnReasons(isMysteryBox: Boolean?): Response<EcpAfterSaleReason> {
        return RequestUtils.request {
            // isMysteryBox is nullable and forwarded as given, so null reaches the service rather
            // than being turned into false.
            rest.getAfterSaleReasons(
                type = "REFUND_AND_RETURN",
                isMysteryBox = isMysteryBox,
            )
        }
    }

    override suspend fun orderCancel(
        orderId: String,
        orderEntryIds: List<String>?,
    ): Response<ApiState> {
        // When orderEntryIds is null, the whole order is cancelled by id with reason code "2".
        // When a list is given, even an empty one, the reason code is left null and the ids go
        // into platformOrderEntryIds. For example, orderCancel("A", null) sends reason "2" with no
        // entry ids, while orderCancel("A", listOf("e1")) sends a null reason and ["e1"].
        return RequestUtils.request {
            rest.orderCancel(
                orderCancelRequest = OrderCancelRequest(
                    platformOrderId = orderId,
                    cancelReasonCode = if (orderEntryIds != null) null else "2",
                    platformOrderEntryIds = orderEntryIds,
                )
            )
        }
    }

    override suspend fun pay(
        payRequest: PayRequest,
    ): Response<PayResponse> {
        return RequestUtils.request {
            // payRequest is passed whole, so every payment field is chosen by the caller and none
            // is filled in here.
            rest.pay(
                payRequest = payRequest,
            )
        }
    }

    override suspend fun queryPickupInfo(
        platformRefundCode: String,
    ): Response<SfPickupInfo> {
        return RequestUtils.request {
            // The refund code is the only key for pickup lookups. cancelPickupOrder and
            // getCombinableSfPickups are also keyed by it.
            rest.queryPickupInfo(platformRefundCode = platformRefundCode)
        }
    }

    override suspend fun submitOrder(
        body: OrderSubmitRequest,
    ): Response<OrderSubmitResponse> {
        return RequestUtils.request {
            // The body goes to the service as built by the caller, and the response type
            // OrderSubmitResponse comes straight from the service call.
            rest.submitOrder(body)
        }
    }

    override suspend fun updateExchangeCarrier(
        body: UpdateExchangeCarrierRequest,
    ): Response<Any> {
        return RequestUtils.request {
            rest.updateExchangeCarrier(body)
        }
    }

    override suspend fun updateOrder(
        body: OrderUpdateRequest,
    ): Response<OrderUpdateResponse> {
        return RequestUtils.request {
            rest.updateOrder(body)
        }
    }

    override suspend fun updatePaymentType(
        body: UpdatePaymentTypeRequest,
    ): Response<Any> {
        return RequestUtils.request {
            // The body goes straight to the service, and the caller gets back the untyped
            // Response<Any> for any follow-up.
            rest.updatePaymentType(body)
        }
    }

    override suspend fun updateRefundCarrier(
        body: UpdateRefundCarrierRequest,
    ): Response<Any> {
        return RequestUtils.request {
            rest.updateRefundCarrier(body)
        }
    }
}
