/*
 * Applies a loaded order detail. It publishes it, stores the platform code, maps the state and
 * updates the data. It then shows the submit success popup, and the optional onData callback runs
 * last.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.exchange.ExchangeOrderState
import cn.lorvidex.confirmed.services.entity.orderreturn.EcpReturnOrderInfo
import cn.lorvidex.confirmed.services.ui.utils.Success

suspend fun ExchangeDetailScreenViewModel.orderDetailSuccess(it: EcpReturnOrderInfo, onData: (() -> Unit)?) {
    orderDetailResult.value = Success(it)
    platformOrderCode = it.platformOrderCode.orEmpty()
    state.value = ExchangeOrderState.mapOrderState(it.currentStep, it.exchStatus)
    updateData(it)
    mNavigator.submitSuccessPopup()
    onData?.invoke()
}
