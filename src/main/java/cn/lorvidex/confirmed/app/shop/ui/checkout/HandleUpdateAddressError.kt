/*
 * Handles a failed address update by clearing loading and showing the generic update-failure
 * toast.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.app.shop.R

internal suspend fun CheckoutScreenViewModel.handleUpdateAddressError(
        e: Exception
) {
    mIsLoading.value= false
    toast(R.string.error_update_order_fail)
}
