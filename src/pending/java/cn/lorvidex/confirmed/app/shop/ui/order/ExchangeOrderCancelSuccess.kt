/*
 * Applies a successful exchange cancel. It clears loading, re-enables cancel, publishes the
 * returned order, stores its platform code (empty if null), maps the state from currentStep and
 * exchStatus, then refreshes the bound data.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.ui.utils.Success

suspend fun ExchangeDetailScreenViewModel.exchangeOrderCancelSuccess(it: EcpReturnOrderInfo) {
    mIsLoading.value = false
    cancelExchangeEnable.value = true
    orderDetailResult.value = Success(it)
    platformOrderCode = it.platformOrderCode.orEmpty()
    state.value = ExchangeOrderState.mapOrderState(it.currentStep, it.exchStatus)
    updateData(it)
}
