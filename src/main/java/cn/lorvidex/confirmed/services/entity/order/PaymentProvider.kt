/*
 * Groups the string identifiers of two payment providers as compile-time constants.
 */
package cn.lorvidex.confirmed.services.entity.order

object PaymentProvider {
    const val ALIPAY = "ALIPAY"
    const val WEPAY = "WEPAY"
}
