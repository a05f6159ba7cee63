package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.lifecycle.Lifecycle

/**
 * Starts polling the payment result only while the fragment is resumed.
 */
fun OrderDetailScreenFragment.pollPaymentCallback(orderId: String) {
    d("[Payment] processPaymentCallback ${lifecycle.currentState}")
    // Calls made below RESUMED are dropped, not deferred; only the log line above records them.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        d("[Payment] processPaymentCallback RESUMED in")

        paymentVM.pollingQuery(orderId, mVm.paymentMethod.value)
    }
}
