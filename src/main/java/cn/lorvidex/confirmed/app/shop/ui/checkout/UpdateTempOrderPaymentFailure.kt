/*
 * When the temporary order's payment update fails, ends the loading state and shows an
 * order-update error toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R

private fun CheckoutScreenViewModel.handleUpdateTempOrderPaymentFailure(
    e: Exception
) {
    mIsLoading.value = false
    toast(R.string.error_update_order_fail)
}
