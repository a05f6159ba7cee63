/*
 * String constants naming the three slider captcha modes: no captcha, offline verification and
 * online verification.
 */
package cn.lorvidex.confirmed.services.entity.preorder

object CaptchaMode {
    /**
     * 极验滑动验证类型：无验证码
     */
    const val NONE_MODE = "none"

    /**
     * 极验滑动验证类型：离线验证
     */
    const val OFFLINE_MODE = "offline"

    /**
     * 极验滑动验证类型：在线验证
     */
    const val ONLINE_MODE = "online"
}
