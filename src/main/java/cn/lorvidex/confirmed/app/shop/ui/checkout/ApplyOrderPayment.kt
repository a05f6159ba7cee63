/*
 * Stores the chosen payment name and installment details on the checkout view model, clears
 * loading, then runs the caller's success callback.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo

internal suspend inline fun CheckoutScreenViewModel.applyOrderPayment(
        paymentName: String,
        huabeiInfo: HuabeiInstallmentInfo,
        onSuccess: () -> Unit
) {
    mIsLoading.value= false
    paymentMethod.value= paymentName
    huabeiInstallmentInfo.value= huabeiInfo
    // Invoked only after all three values are set, so the callback sees the new payment choice.
    onSuccess.invoke()
}
