/*
 * Sends every back press to the fragment's goBack, and it is built enabled, so it acts once
 * registered.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.activity.OnBackPressedCallback

class BackPressedHandler(
    private val fragment: OrderDetailScreenFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.goBack()
    }
}
