/*
 * Sends each system back press to the checkout fragment's goBack; the callback starts enabled.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.activity.OnBackPressedCallback

internal class BackPressedHandler(
    private val fragment: RegularCheckoutScreenFragment,
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.goBack()
    }
}
