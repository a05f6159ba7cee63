package cn.lorvidex.confirmed.services.repository

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.exchange.EcpExchangeApplyInfo
import cn.lorvidex.confirmed.services.entity.order.EcpOrderStatusResponse
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo

class OmsRepository: BaseRepository() {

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
    try {
      val result = processWithAuth {
        mApi.getEcpOrderStatus(id)
      }
      // A non-2xx response goes to onError as a ResponseException, and the return keeps onData
      // from running.
      if (!result.isSuccessful) {
        onError.invoke(ResponseException(result))
        return
      }
      val order = result.body()
      // A successful response with no body, such as 204, is reported as an error instead of being
      // passed on.
      if (order == null) {
        onError.invoke(Exception("order is null!"))
      } else {
        onData.invoke(order)
      }
    } catch (e: Exception) {
      // Also catches exceptions thrown by onData, which then reach onError, and coroutine
      // cancellation, since CancellationException is an Exception.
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
      // Here a null body reaches neither onData nor onError.
      if (order != null) {
        onData.invoke(order)
      }
    } catch (e: Exception) {
      onError.invoke(e)
    }
  }

}
