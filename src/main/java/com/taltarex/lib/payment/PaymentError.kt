package com.taltarex.lib.payment

/**
 * Why a payment did not complete; code is the payment SDK's result code behind it.
 */
enum class PaymentError(val code: Int) {
    ALIPAY_FAILED(4000),
    ALIPAY_USER_CANCELED(6001),
    WECHAT_FAILED(-1),
    WECHAT_USER_CANCELED(-2),
    WECHAT_INSTALL_OR_UPDATE(-5)
}
