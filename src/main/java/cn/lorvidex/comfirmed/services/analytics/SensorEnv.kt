/*
 * Holds shared analytics values: a channel that can be changed, plus fixed labels for product
 * category, source page, payment method, share trigger, storyline referrer and view, and chat
 * scene.
 */
package cn.lorvidex.comfirmed.services.analytics

object SensorEnv {

    /**
     * Stays "official" until init replaces it, so any event read before init carries that default.
     */
    var CHANNEL = "official"

    const val PDP_CATEGORY_SHOES = "鞋"
    const val PDP_CATEGORY_OTHERS = "服饰"

    const val PDP_FROM_INTERESTS = "Interests"
    const val PDP_FROM_NEW = "新增"
    const val PDP_FROM_HOMEPAGE = "homepage即将发售"
    const val PDP_FROM_PDP = "PDP"

    const val PAYMENT_ALIPAY = "支付宝"
    const val PAYMENT_HUABEIFENQI = "花呗分期"
    const val PAYMENT_WECHAT_PAY = "微信"

    const val SHARE_TRIGGER_TYPE_TAP = 0
    const val SHARE_TRIGGER_TYPE_SCREENSHOT = 1

    const val STORYLINE_REFERRER_PULL_DOWN = "pull_down"
    const val STORYLINE_REFERRER_NOTIFICATION = "notification"

    const val STORYLINE_VIEW_NO_EVENT = "no_event"
    const val STORYLINE_VIEW_LOADING = "loading"
    const val STORYLINE_VIEW_INVITE_CODE = "invite_code"
    const val STORYLINE_VIEW_SIGN_REFUSE = "sign"
    const val STORYLINE_VIEW_ENDORSER_LIST = "endorser_list"

    const val WXSceneSession = 0
    const val WXSceneTimeline = 1

    /**
     * Maps a provider code to its payment label; null or any unknown code falls back to the Alipay
     * label, e.g. "card" gives PAYMENT_ALIPAY.
     */
    fun getPaymentMethod(paymentProvider: String?) = when (paymentProvider) {
        "alipay" -> PAYMENT_ALIPAY
        "huabeifenqi" -> PAYMENT_HUABEIFENQI
        "wechat" -> PAYMENT_WECHAT_PAY
        else -> PAYMENT_ALIPAY
    }

    fun getCategory(isShoes: Boolean) =
        if (isShoes) PDP_CATEGORY_SHOES else PDP_CATEGORY_OTHERS

    /**
     * Overwrites the process-wide CHANNEL for every later reader.
     */
    fun init(channel: String) {
        this.CHANNEL = channel
    }
}
