/*
 * When the temporary order's payment update succeeds, ends loading and stores the chosen payment
 * name and installment info. It copies the response's default payment type onto the temporary
 * order it holds, then calls onSuccess last, so the callback sees the updated state.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import cn.lorvidex.confirmed.services.entity.order.OrderCreateResponse
import cn.lorvidex.confirmed.services.entity.order.OrderUpdateResponse

private fun CheckoutScreenViewModel.handleUpdateTempOrderPaymentSuccess(
    result : OrderUpdateResponse,
    paymentName : String,
    huabeiInstallmentInfo : HuabeiInstallmentInfo,
    ecpTempOrder : OrderCreateResponse,
    onSuccess: () -> Unit
) {
    mIsLoading.value = false
    paymentMethod.value = paymentName
    this.huabeiInstallmentInfo.value = huabeiInstallmentInfo
    ecpTempOrder.tempOrder.defaultPaymentTypeInfo = result.tempOrder.defaultPaymentTypeInfo
    onSuccess()
}
