/*
 * Payment method keys; DEFAULT is what recentPaymentMethod returns when nothing is saved.
 */
package cn.lorvidex.comfirmed.services.localstorage

object PaymentProvider {
    const val ALIPAY = "alipay"
    const val WECHAT_PAY = "wechat"
    const val HUABEIFENQI = "huabeifenqi"
    const val DEFAULT = ALIPAY
}
