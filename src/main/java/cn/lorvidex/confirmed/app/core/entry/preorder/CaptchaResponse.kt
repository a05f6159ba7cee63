/*
 * Captcha parameters for a pre-order; only gt has a default, so every other field must be passed.
 */
package cn.lorvidex.confirmed.app.core.entry.preorder

import androidx.annotation.Keep

@Keep
data class CaptchaResponse(
    val gt: String? = null,
    var challenge: String?,
    val newCaptcha: Boolean?,
    val mode: String?,
    var token: String,
    var seccode: String?,
    var validate: String?
)
