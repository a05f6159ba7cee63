/*
 * Groups the captcha challenge, seccode and validate strings, none of which may be null.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

data class CaptchaResultData(
    val geetest_challenge: String,
    val geetest_seccode: String,
    val geetest_validate: String
)
