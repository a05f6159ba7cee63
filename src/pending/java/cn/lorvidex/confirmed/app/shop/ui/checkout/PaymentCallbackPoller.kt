/*
 * Logs the fragment's lifecycle state, then, only if it is at least RESUMED, starts polling the
 * order's payment result through mPaymentVm.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

internal class PaymentCallbackPoller(
    private val fragment: RegularCheckoutScreenFragment,
    private val orderId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.d("[Payment] processPaymentCallback ${fragment.lifecycle.currentState}")
        // A state of STARTED or CREATED fails this check, so nothing is polled, and nothing here
        // retries.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.d("[Payment] processPaymentCallback RESUMED in")
            fragment.mPaymentVm.pollingQuery(
                orderId,
                fragment.mVm.paymentMethod.value
            )
        }
    }
}
