/*
 * String constants naming the three captcha modes for pre-orders.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

/**
 * Pre-order captcha mode constants
 */
object CaptchaMode {

    const val NONE_MODE = "none"

    const val OFFLINE_MODE = "offline"

    const val ONLINE_MODE = "online"
}
