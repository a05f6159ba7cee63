/*
 * Carries a single success flag; toSmsCodeInfo extends this type to build an SmsCodeInfo.
 */
package cn.lorvidex.confirmed.services.entity.auth

import androidx.annotation.Keep

@Keep
data class SmsCodeAnA(val success: Boolean)
