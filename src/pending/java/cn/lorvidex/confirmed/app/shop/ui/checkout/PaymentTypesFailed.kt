package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.entity.order.PaymentType

internal fun paymentTypesFailed(
    viewModel: CheckoutScreenViewModel,
    exception: Exception,
    callback: () -> Unit,
) {
    // Fall back to the default payment types when loading fails
    viewModel.setPaymentTypes(
        listOf(PaymentType("6", "支付宝", 1), PaymentType("4", "微信支付", 0))
    )
    // Here the callback runs before mIsLoading is cleared, the reverse of paymentTypesLoaded.
    callback.invoke()
    viewModel.mIsLoading.value = false
}
