/*
 * Wraps the order, payment, return, exchange and SF pickup calls behind suspend functions that
 * report results through onData and onError callbacks rather than return values. Each method runs
 * its request inside processWithAuth from BaseRepository, checks isSuccessful, and catches any
 * thrown Exception so that it reaches onError instead of the caller. Methods differ on an empty
 * body: some report it as an error, some hand null or an empty page on, and some invoke neither
 * callback, so a caller cannot count on exactly one callback firing. orderCancel and
 * exchangeOrderCancel chain into the matching detail call, and blobUploadUrl pairs with the
 * imageUpload overload that sends through mNoneApi.
 */
package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.UploadUrlResponse
import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.entity.exchange.EcpProductExchangeRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.ReturnCreateResponse
import cn.lorvidex.confirmed.services.entity.order.CreateSfPickupRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpProductReturnRequest
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.entity.order.SfCombinableItem
import cn.lorvidex.confirmed.services.entity.orderreturn.BlobInfoResponse
import cn.lorvidex.confirmed.services.entity.order.EcpOrderInfo
import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderStatusResponse
import cn.lorvidex.confirmed.services.entity.PageableWrapper
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpAfterSaleReason
import cn.lorvidex.confirmed.services.entity.orderreturn.ExternalCarrier
import com.taltarex.lib.utils.ktx.orZero
import cn.lorvidex.confirmed.services.api.exception.ApiCancellationException
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.entity.orderreturn.ImageUploadResponse
import java.io.File
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitRequest
import cn.lorvidex.confirmed.services.entity.order.OrderSubmitResponse
import cn.lorvidex.confirmed.services.entity.order.PayRequest
import cn.lorvidex.confirmed.services.entity.order.PayResponse
import cn.lorvidex.confirmed.services.entity.order.SfPickupInfo
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateRequest
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateExchangeCarrierRequest
import cn.lorvidex.confirmed.services.entity.preorder.UpdatePaymentTypeRequest
import cn.lorvidex.confirmed.services.api.manager.NoneRestfulApiManager
import cn.lorvidex.confirmed.services.api.manager.order.OrderApiManager
import cn.lorvidex.confirmed.services.entity.orderreturn.UpdateRefundCarrierRequest

/**
 * Holds no state of its own; every method reads mApi, or mNoneApi, and the process helpers
 * inherited from BaseRepository.
 */
class OmsRepository : BaseRepository() {

    /**
     * First step of the older two-step upload, whose UploadUrlResponse is what the imageUpload
     * overload near the end of the class takes.
     */
    @Deprecated("see #imageUpload()")
    suspend fun blobUploadUrl(
        uploadUrlRequest: UploadUrlRequest,
        onData: suspend (UploadUrlResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request runs inside the processWithAuth block, and anything it throws is caught
            // below and handed to onError.
            val response = processWithAuth { mApi.blobUploadUrl(uploadUrlRequest) }
            if (!response.isSuccessful) {
                // ResponseException is built from the whole response, so the caller can inspect
                // the failed status itself.
                onError(ResponseException(response))
            } else {
                // A successful response without a body is reported as an error
                response.body()?.run { onData(this) } ?: onError(ResponseException(response))
            }
        } catch (e: Exception) {
            // Catching here means a failed request never propagates to the calling coroutine; the
            // caller sees it only through onError.
            onError(e)
        }
    }

    /**
     * Success is judged by the status alone; any body is ignored and onData takes no arguments.
     */
    suspend fun cancelPickupOrder(
        platformRefundCode: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The refund code alone identifies the pickup to cancel.
            val response = processWithAuth { mApi.cancelPickupOrder(platformRefundCode) }

            if (response.isSuccessful) {
                // No body check here, so a successful status with an empty body still counts as a
                // cancel.
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Needs either an exchange code or a refund code. The pickup code and express number go into
     * combineSfPickupResponse together with the chosen order code.
     */
    suspend fun combineSfPickup(
        expressNum: String,
        platformExchangeCode: String?,
        platformRefundCode: String?,
        pickupCode: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // The exchange code takes precedence over the refund code
        val platformOrderCode = platformExchangeCode ?: platformRefundCode ?: ""

        // Examples: both codes null gives "" and fails here; an exchange code of "" is not null,
        // so it wins over a non-empty refund code and also fails here. Blank covers
        // whitespace-only codes too.
        if (platformOrderCode.isBlank()) {
            // Returns before any request is made, and the -1 code marks a failure that did not
            // come from the server.
            onError(GeneralException(-1, "No platform order code pass in."))
            return
        }

        try {
            // combineSfPickupResponse runs inside processWithAuth like the direct mApi calls, so
            // its failures reach the same catch.
            val response = processWithAuth {
                // No endpoint of its own: the pickup is joined by giving this order the SF
                // carrier with the pickup flag and code.
                combineSfPickupResponse(platformOrderCode, platformExchangeCode.orEmpty(), expressNum, pickupCode)
            }

            // As with cancelPickupOrder, only the status decides success.
            if (response.isSuccessful) {
                onData()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * The single request is wrapped in a one-element list because the endpoint takes a list.
     */
    @VisibleForTesting
    suspend fun createExchange(
        exchangeCreateRequest: EcpProductExchangeRequest,
        onData: suspend (ReturnCreateResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.createExchange(arrayListOf(exchangeCreateRequest))
            }

            if (response.isSuccessful) {
                // A successful response with a null body invokes neither callback, so a caller
                // waiting on one of them never resumes that path.
                response.body()?.let { onData(it) }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Wraps the SKU in a single item with quantity fixed at 1. Either ID may be null.
     */
    suspend fun createOrder(
        skuId: String?,
        mysteryBoxSkuIds: List<String>?,
        onData: suspend (OrderCreateResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) = createOrder(
        listOf(
            OrderCreateRequest.Item(
                quantity = 1,
                skuId = skuId,
                virtualSkuIdList = mysteryBoxSkuIds
            )
        ), onData, onError
    )

    /**
     * The body must be present for success even though its content is discarded; onData takes no
     * arguments.
     */
    suspend fun createPickupOrder(createSfPickupRequest: CreateSfPickupRequest, onData: suspend () -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth { mApi.createPickupOrder(createSfPickupRequest) }
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    onData()
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Same shape as createExchange: one request in a list, and a null body on success is silently
     * dropped.
     */
    @VisibleForTesting
    suspend fun createReturn(productReturnRequest: EcpProductReturnRequest, onData: suspend (ReturnCreateResponse) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth { mApi.createReturn(arrayListOf(productReturnRequest)) }
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    onData(data)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * On a confirmed cancel, the caller receives the refreshed exchange order rather than the
     * cancel result.
     */
    @VisibleForTesting
    suspend fun exchangeOrderCancel(exchangeOrderId: String, onData: suspend (EcpReturnOrderInfo) -> Unit, onError: suspend (Exception) -> Unit) {
        try {
            val response = processWithAuth { mApi.exchangeOrderCancel(exchangeOrderId) }
            if (response.isSuccessful) {
                val data = response.body()
                if (data != null) {
                    // A 2xx status alone is not enough; the body's success flag must also be true.
                    if (data.success) {
                        // After a successful cancel, reload the exchange order detail and pass it on
                        getEcpExchangeOrderDetail(exchangeOrderId, { onData(it) }, { onError(it) })
                    } else {
                        // A null server message becomes an empty string, so the exception always
                        // carries a non-null message.
                        onError(GeneralException(-1, data.message ?: ""))
                    }
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * 获取 blob名字信息
     */
    suspend fun getBlobInfo(
        name: String,
        onData: suspend (BlobInfoResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // A null body is reported as ResponseException, the same as a failed status.
        try {
            val response = processWithAuth { mApi.getBlobInfo(name) }
            if (response.isSuccessful) {
                val blobInfoResponse = response.body()
                if (blobInfoResponse != null) {
                    onData(blobInfoResponse)
                } else {
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Unlike most methods here, onData accepts null, which is what it receives when the body is
     * missing.
     */
    suspend fun getCombinableSfPickups(
        platformRefundCode: String,
        onData: suspend (List<SfCombinableItem>?) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.getCombinableSfPickups(platformRefundCode) }
            if (response.isSuccessful) {
                // Entries whose pickUpAddress fails isValid() are dropped, so the list can come
                // back empty even when the server returned items.
                onData(response.body()?.filter { it.pickUpAddress.isValid() })
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Also used by exchangeOrderCancel to reload the order after a successful cancel.
     */
    suspend fun getEcpExchangeOrderDetail(
        id: String,
        onData: suspend (EcpReturnOrderInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.getEcpExchangeOrderDetail(id) }
            if (response.isSuccessful) {
                val order = response.body()
                if (order != null) {
                    onData(order)
                } else {
                    // A plain Exception is used here instead of ResponseException, so callers
                    // cannot read the response from it.
                    onError(Exception("order is null!"))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Also used by orderCancel to reload the order after a successful cancel.
     */
    suspend fun getEcpOrderDetail(
        id: String,
        onData: suspend ((EcpOrderInfo) -> Unit),
        onError: suspend ((Exception) -> Unit)
    ) {

        try {
            val response = processWithAuth {
                mApi.getEcpOrderDetail(id)
            }
            if (response.isSuccessful) {
                // also returns the body itself, so the elvis branch below runs only when the body
                // is null, not because of what onData returns.
                response.body()?.also {
                    onData(it)
                } ?: run {
                    onError(Exception("order is null!"))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Same flow as getEcpOrderDetail, but against the endpoint variant that includes refund data.
     */
    suspend fun getEcpOrderDetailWithRefund(
        id: String,
        onData: suspend ((EcpOrderInfo) -> Unit),
        onError: suspend ((Exception) -> Unit)
    ) {

        try {
            val response = processWithAuth {
                mApi.getEcpOrderDetailWithRefund(id)
            }
            if (response.isSuccessful) {
                // As above, the run block fires only for a null body.
                response.body()?.also {
                    onData(it)
                } ?: run {
                    onError(Exception("order is null!"))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

  /**
   * 获取订单状态
   *
   * @param id 订单id
   * @param onData 返回数据回调
   * @param onError 返回失败回调
   */
  suspend fun getEcpOrderStatus(
    id: String,
    onData: suspend (order: EcpOrderStatusResponse) -> Unit,
    onError: suspend (e: Exception) -> Unit
  ) {
    // Written with early returns instead of nested branches, but with the same outcome as the
    // detail methods: a null body becomes an "order is null!" error.
    try {
      val result = processWithAuth {
        mApi.getEcpOrderStatus(id)
      }
      if (!result.isSuccessful) {
        onError.invoke(ResponseException(result))
        // Stops here so a failed status never reaches the body check.
        return
      }
      val order = result.body()
      if (order == null) {
        onError.invoke(Exception("order is null!"))
      } else {
        onData.invoke(order)
      }
    } catch (e: Exception) {
      onError.invoke(e)
    }
  }


  /**
   * 获取退货信息
   * @param id 订单 id
   */
  suspend fun getEcpRefundOrderDetail(
    id: String,
    onData: suspend (order: EcpReturnOrderInfo) -> Unit,
    onError: suspend (e: Exception) -> Unit
  ) {
    // Same early-return flow as getEcpOrderStatus, for a return order.
    try {
      val result = processWithAuth {
        mApi.getEcpRefundOrderDetail(id)
      }
      if (!result.isSuccessful) {
        onError.invoke(ResponseException(result))
        return
      }
      val order = result.body()
      if (order == null) {
        onError.invoke(Exception("order is null!"))
      } else {
        onData.invoke(order)
      }
    } catch (e: Exception) {
      onError.invoke(e)
    }
  }


  /**
   * 获取换货信息
   *
   * @param orderId 订单 id
   * @param orderEntryId 订单明细 id
   */
  suspend fun getExchangeApply(
    orderId: String,
    orderEntryId: String,
    onData: suspend (EcpExchangeApplyInfo) -> Unit,
    onError: suspend (Exception) -> Unit
  ) {
    // Takes both the order id and the entry id, so the lookup covers one line of the order.
    try {
      val result = processWithAuth {
        mApi.getExchangeApply(orderId, orderEntryId)
      }

      if (!result.isSuccessful) {
        onError.invoke(ResponseException(result))
        return
      }

      // An empty body is silently ignored
      val order = result.body()
      // Neither callback runs when a successful response has no body.
      if (order != null) {
        onData.invoke(order)
      }
    } catch (e: Exception) {
      onError.invoke(e)
    }
  }

    /**
     * Both callbacks are plain, non-suspend functions, unlike most in this class.
     */
    @VisibleForTesting
    suspend fun getExchangeOrderList(
        page: Int, pageSize: Int,
        onData: (PageableWrapper<EcpReturnOrderInfo>, totalElements: Int) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.getExchangeOrderList(page, pageSize)
            }
            if (response.isSuccessful) {
                // Defaults used when the body is null: the caller then gets a wrapper with a null
                // list and a total of 0 instead of an error.
                var totalElements = 0
                var list: List<EcpReturnOrderInfo>? = null
                response.body()?.let {
                    list = it.content
                    // orZero turns the nullable total into an Int, which is what the local
                    // variable needs.
                    totalElements = it.totalElements.orZero()
                }
                // A fresh PageableWrapper is built, so only the list is carried over from the
                // response; other page fields are not copied.
                onData(PageableWrapper<EcpReturnOrderInfo>().apply {
                    this.list = list
                }, totalElements)
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * A null body on success is ignored, and no callback fires.
     */
    suspend fun getExchangeReasons(
        onData: suspend (EcpAfterSaleReason) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.getExchangeReasons()
            }
            if (response.isSuccessful) {
                response.body()?.let {
                    onData(it)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Here an empty body is an error, so onData always receives a non-null list.
     */
    suspend fun getExternalCarriers(
        onData: suspend (List<ExternalCarrier>) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.getExternalCarriers()
            }
            if (response.isSuccessful) {
                response.body()?.let {
                    onData(it)
                } ?: kotlin.run {
                    onError(Exception("carrier is null!"))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Same shape as getExchangeOrderList, filtered by the state string passed straight to the
     * endpoint.
     */
    @VisibleForTesting
    suspend fun getOrderList(
        page: Int,
        pageSize: Int,
        state: String,
        onData: (data: PageableWrapper<EcpOrderInfo>, total: Int) -> Unit,
        onError: (e: Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getOrderList(page, pageSize, state)
            }
            if (response.isSuccessful) {
                val pageData = response.body()
                onData(PageableWrapper<EcpOrderInfo>().apply {
                    // A null body yields a null list and a total of 0, still through onData.
                    this.list = pageData?.content
                }, pageData?.totalElements.orZero())
            } else {
                onError(ResponseException(response))
            }
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    /**
     * The only method here that separates a cancelled call from other failures.
     */
    suspend fun getPaymentTypes(id: String, onData: suspend (data: List<PaymentType>) -> Unit, onError: suspend (e: Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getPaymentTypes(id)
            }
            if (response.isSuccessful) {
                val order = response.body()
                if(order == null) {
                    onError(Exception("order is null!"))
                } else {
                    onData(order)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (ex: ApiCancellationException) {
            // Operation is canceled, do nothing.
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    /**
     * Same shape as getOrderList without a state filter; a null body still reaches onData with a
     * null list and 0.
     */
    @VisibleForTesting
    suspend fun getRefundOrderList(
        page: Int,
        pageSize: Int,
        onData: (data: PageableWrapper<EcpReturnOrderInfo>, total: Int) -> Unit,
        onError: (e: Exception) -> Unit) {
        try {
            val response = processWithAuth {
                mApi.getRefundOrderList(page, pageSize)
            }
            if (response.isSuccessful) {
                val pageData = response.body()
                onData(PageableWrapper<EcpReturnOrderInfo>().apply {
                    this.list = pageData?.content
                }, pageData?.totalElements.orZero())
            } else {
                onError(ResponseException(response))
            }
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    /**
     * The nullable isMysteryBox is passed through unchanged, so null is a distinct request from
     * false.
     */
    suspend fun getReturnReasons(
        isMysteryBox: Boolean?,
        onData: suspend (data: EcpAfterSaleReason) -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.getReturnReasons(isMysteryBox) }
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // No else branch: an empty body on success invokes neither callback.
                    onData(body)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * One-step upload straight through mApi with a type string and the file, replacing the
     * deprecated blobUploadUrl flow.
     */
    suspend fun imageUpload(
        type: String,
        imageFile: File,
        onData: suspend (data: ImageUploadResponse) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        try {
            val response = processWithAuth { mApi.imageUpload(type, imageFile) }
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    onData(body)
                } else {
                    // A missing response body counts as a failed upload.
                    onError(ResponseException(response))
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * orderEntryIds may be null, and it is passed to the endpoint unchanged.
     */
    @VisibleForTesting
    suspend fun orderCancel(
        orderId: String,
        orderEntryIds: List<String>?,
        onData: suspend (data: EcpOrderInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        try {
            val response =
                processWithAuth { mApi.orderCancel(orderId, orderEntryIds) }
            if (response.isSuccessful) {
                val body = response.body()
                // A null body on success ends here with no callback.
                body?.let {
                    if (it.success) {
                        // After a confirmed cancel, onData receives the refreshed order, and a
                        // failed reload arrives through onError.
                        getEcpOrderDetail(orderId, { order -> onData(order) }, { error -> onError(error) })
                    } else {
                        // As in exchangeOrderCancel, a null message becomes "" under code -1.
                        onError(GeneralException(-1, it.message ?: ""))
                    }
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Success requires a body; onData receives the PayResponse only when one is present.
     */
    suspend fun pay(
        payRequest: PayRequest, onData: suspend (PayResponse) -> Unit, onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.pay(payRequest) }

            if (response.isSuccessful) {
                val payInfo = response.body()

                // let returns what onData returns, which is Unit and never null, so the elvis
                // reaches onError only for an empty body.
                payInfo?.let {
                    onData(it)
                } ?: onError(ResponseException(response))
            } else {
                onError(ResponseException(response))
            }
        } catch (exception: Exception) {
            onError(exception)
        }
    }

    /**
     * Takes the same refund code as cancelPickupOrder and getCombinableSfPickups.
     */
    suspend fun queryPickupInfo(
        platformRefundCode: String,
        onData: suspend (SfPickupInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth { mApi.queryPickupInfo(platformRefundCode) }
            if (response.isSuccessful) {
                val pickupInfo = response.body()
                // Same let and elvis pattern as pay: onError fires only when the body is null.
                pickupInfo?.let { onData(it) } ?: onError(ResponseException(response))
            } else {
                onError(ResponseException(response))
            }
        } catch (exception: Exception) {
            onError(exception)
        }
    }

    /**
     * Only the settlement code is sent, wrapped in OrderSubmitRequest.
     */
    suspend fun submitOrder(
        settlementCode: String,
        onData: suspend (OrderSubmitResponse) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            // The request object is built inside the processWithAuth block, so it is created when
            // the block runs.
            val response =
                processWithAuth { mApi.submitOrder(OrderSubmitRequest(settlementCode)) }
            if (response.isSuccessful) {
                val orderSubmitResponse = response.body()
                orderSubmitResponse?.let { onData(it) }
                    ?: onError(ResponseException(response))
            } else {
                onError(ResponseException(response))
            }
        } catch (exception: Exception) {
            onError(exception)
        }
    }

    /**
     * Success is judged by the status alone; onData takes no arguments and any body is ignored.
     */
    suspend fun updateExchangeCarrier(
        carrierName: String,
        expressNum: String,
        platformRefundCode: String,
        onData: suspend () -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.updateExchangeCarrier(
                    UpdateExchangeCarrierRequest(
                        carrierName,
                        expressNum,
                        platformRefundCode
                    )
                )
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

    /**
     * The caller builds the request; this method only runs it and checks that a body came back.
     */
    suspend fun updateOrder(
        orderUpdateBody: OrderUpdateRequest,
        onData: suspend (data: OrderUpdateResponse) -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.updateOrder(orderUpdateBody)
            }
            if (response.isSuccessful) {
                val data = response.body()
                if (data == null) {
                    // A successful status with no body is still reported as a failure.
                    onError(ResponseException(response))
                } else {
                    onData(data)
                }
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * fenQiNum is nullable and passed as is into UpdatePaymentTypeRequest.
     */
    suspend fun updatePaymentType(
        id: String,
        paymentTypeCode: String,
        fenQiNum: Int?,
        onSuccess: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            val response = processWithAuth {
                mApi.updatePaymentType(
                    UpdatePaymentTypeRequest(
                        id,
                        paymentTypeCode,
                        fenQiNum
                    )
                )
            }
            // Only the status is checked; onSuccess takes no arguments.
            if (response.isSuccessful) {
                onSuccess()
            } else {
                onError(ResponseException(response))
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * 修改退货的快递信息
     */
    suspend fun updateRefundCarrier(
        carrierName: String,
        expressNum: String,
        platformRefundCode: String,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Same flow as updateExchangeCarrier, using the refund request type.
        try {
            val response = processWithAuth {
                mApi.updateRefundCarrier(UpdateRefundCarrierRequest(carrierName, expressNum, platformRefundCode))
            }
            if (response.isSuccessful) {
                onData.invoke()
            } else {
                onError.invoke(ResponseException(response))
            }
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    /**
     * 创建订单
     */
    suspend fun createOrder(
        items: List<OrderCreateRequest.Item>,
        onData: suspend (OrderCreateResponse) -> Unit = {},
        onError: suspend (Exception) -> Unit = {}
    ) {
        // Both callbacks default to empty lambdas, so a caller that omits onError loses every
        // failure silently.
        try {
            val response = processWithAuth {
                // "PDP" is sent with every order created through this method, including those from
                // the single-SKU overload, which always sends a quantity of 1.
                mApi.createOrder(OrderCreateRequest("PDP", items))
            }
            if (response.isSuccessful) {
                // run makes the body the receiver, so tempOrder and the return of onData below
                // refer to this response.
                response.body()?.run {
                    // An invalid address is dropped before the order is handed on
                    tempOrder.addressInfo?.run {
                        // The body is changed in place: an address that fails isValid() is set to
                        // null before onData sees it, so callers get either a valid address or
                        // none.
                        if (!isValid()) {
                            tempOrder.addressInfo = null
                        }
                    }
                    // run returns what onData returns, which is Unit and never null, so the elvis
                    // below fires only when the body is null.
                    onData.invoke(this)
                } ?: onError.invoke(ResponseException(response))
            } else {
                onError.invoke(ResponseException(response))
            }
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }

    /**
     * 上传图片
     */
    suspend fun imageUpload(
        uploadUrlResponse: UploadUrlResponse,
        file: File,
        onData: suspend () -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // Completes the older two-step upload, sending the file through mNoneApi to the target
        // described by uploadUrlResponse.
        try {
            processOkHttpResponse {
                mNoneApi.imageUpload(uploadUrlResponse, file)
            }
            // onData runs whenever processOkHttpResponse returns without throwing; no response
            // value is examined here.
            onData.invoke()
        } catch (e: Exception) {
            onError.invoke(e)
        }
    }
}
