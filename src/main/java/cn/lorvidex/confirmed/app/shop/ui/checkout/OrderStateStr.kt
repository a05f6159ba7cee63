package cn.lorvidex.confirmed.app.shop.ui.checkout

/**
 * Server order status codes (orderStatusCode) that the checkout compares after a payment.
 */
object OrderStateStr {
    const val ORDER_STATE_PAYED = "TO_BE_DELIVERED"
    const val ORDER_STATE_CANCELED = "CANCEL"
    const val ORDER_STATE_CANCELED_OUT_OF_STOCK = "CANCEL_OUT_OF_STOCK"
    const val ORDER_STATE_CANCELED_PAY_FAILED = "CANCEL_PAY_FAILED"
}
