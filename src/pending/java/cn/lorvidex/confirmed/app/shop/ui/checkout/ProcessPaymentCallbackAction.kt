/*
 * Suspend action, run with a coroutine scope, that starts payment-result polling for a single
 * order.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * 处理支付回调，页面处于RESUMED时轮询查询支付结果
 *
 */
class ProcessPaymentCallbackAction(private val fragment: CheckoutScreenFragment, private val orderId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.d("[Payment] processPaymentCallback ${fragment.lifecycle.currentState}")
        // Polls only when the fragment is at least RESUMED; in STARTED or any lower state the call
        // returns without querying.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            fragment.d("[Payment] processPaymentCallback RESUMED in")
            fragment.mPaymentVm.pollingQuery(orderId, fragment.mVm.paymentMethod.value)
        }
    }
}
