/*
 * Maps payment type codes to payment names and string resources, and names back to codes. Code "6"
 * is Alipay, and the name becomes huabeifenqi only when the Huabei flag is set. Code "4" is WeChat
 * Pay. Unknown codes give null.
 */
package cn.lorvidex.confirmed.services.ktx

import cn.lorvidex.confirmed.services.api.R

object EcpPayment {

    const val TYPE_CODE_ALIPAY = "6"
    const val TYPE_CODE_WECHAT_PAY = "4"

    fun codeToString(paymentTypeCode: String, hasHuabeiInfo: Boolean): String? = when (paymentTypeCode) {
        TYPE_CODE_ALIPAY -> if (hasHuabeiInfo) {
            "huabeifenqi"
        } else {
            "alipay"
        }
        TYPE_CODE_WECHAT_PAY -> "wechat"
        else -> null
    }

    fun codeToResId(paymentTypeCode: String, hasHuabeiInfo: Boolean): Int? = when (paymentTypeCode) {
        TYPE_CODE_ALIPAY -> R.string.checkout_alipay
        TYPE_CODE_WECHAT_PAY -> R.string.checkout_wechatpay
        else -> null
    }

    /**
     * This is the inverse of codeToString. Both Alipay names collapse to code "6", so the Huabei
     * flag is lost on a round trip, and unknown names give "-1" rather than null.
     */
    fun stringToCode(payment: String): String = when (payment) {
        "alipay", "huabeifenqi" -> TYPE_CODE_ALIPAY
        "wechat" -> TYPE_CODE_WECHAT_PAY
        else -> "-1"
    }
}
