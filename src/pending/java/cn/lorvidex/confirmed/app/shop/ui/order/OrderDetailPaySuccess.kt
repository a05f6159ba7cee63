/*
 * Passes the payment result to d, tracks the success, then processes the payment callback for the
 * given order.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

internal fun OrderDetailScreenFragment.onPaySuccess(result: String, orderId: String) {
    d("[Payment] onPaySuccess $result")
    trackPaySuccess()

    processPaymentCallback(orderId)
}
