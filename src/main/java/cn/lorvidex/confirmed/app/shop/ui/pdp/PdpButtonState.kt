package cn.lorvidex.confirmed.app.shop.ui.pdp

/**
 * CTA states after which the PDP plays the winning animation: the purchase or draw slot is won and
 * waits for payment.
 */
object PdpButtonState {
    const val PostPurchaseCheckoutCompleted = "cgs_waiting_payment"
    const val DrawRegisterReserved = "draw_waiting_payment"
    const val RtbPrefillOn = "rtb_waiting_payment"
    const val RtbPrefillOff = "rtb_waiting_payment"
    const val DrawOffsiteRegisterReserved = "draw_win_for_giveaway"
}
