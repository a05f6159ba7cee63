/*
 * Names the two payment provider strings, WEPAY and ALIPAY.
 */
package cn.lorvidex.confirmed.app.core.entry.order

object PaymentProvider {
    const val WEPAY = "WEPAY"

    const val ALIPAY = "ALIPAY"
}
