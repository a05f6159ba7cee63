/*
 * Handles a failed payment update by clearing loading and showing the update-failure toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R

internal suspend fun CheckoutScreenViewModel.handleUpdateOrderPaymentError(e: Exception) {
    mIsLoading.value= false
    toast(R.string.error_update_order_fail)
}
