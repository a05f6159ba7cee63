/*
 * Publishes a failed order detail load by wrapping the exception in FailException.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.ui.utils.FailException

suspend fun ExchangeDetailScreenViewModel.orderDetailFailed(e: Exception) {
    orderDetailResult.value = FailException(e)
}
