/*
 * Holds the fields of a slider captcha exchange; only gt has a default, null.
 */
package cn.lorvidex.confirmed.services.entity.preorder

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
