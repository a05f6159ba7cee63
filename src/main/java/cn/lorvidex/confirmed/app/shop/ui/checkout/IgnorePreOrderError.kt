/*
 * Swallows pre-order query errors, leaving loading and all other state untouched.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

internal suspend fun CheckoutScreenViewModel.ignorePreOrderError(
        e: Exception
) {}
