/*
 * Ends loading and applies the loaded payment types before the callback runs, so it sees them.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.PaymentType

internal fun paymentTypesLoaded(
    viewModel: CheckoutScreenViewModel,
    paymentTypes: List<PaymentType>,
    callback: () -> Unit,
) {
    viewModel.mIsLoading.value = false
    viewModel.setPaymentTypes(paymentTypes)
    callback.invoke()
}
