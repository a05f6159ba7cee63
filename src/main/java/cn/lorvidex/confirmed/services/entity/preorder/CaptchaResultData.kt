/*
 * Bundles the three slider captcha result values; none of them may be null.
 */
package cn.lorvidex.confirmed.services.entity.preorder

data class CaptchaResultData(
    val geetest_challenge: String,
    val geetest_seccode: String,
    val geetest_validate: String
)
