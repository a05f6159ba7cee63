/*
 * Builds an SmsCodeInfo from a send result, recording the phone and the current time, which starts
 * the code's validity window.
 */
@file:JvmName("SmsCodeAnAKt")

package cn.lorvidex.confirmed.services.entity.auth

/**
 * 获取发送验证码时保存的有用信息
 *
 * @param phoneNumber 电话号码
 * @return 验证码信息[SmsCodeInfo]
 */
fun SmsCodeAnA.toSmsCodeInfo(phoneNumber: String): SmsCodeInfo {
    return SmsCodeInfo().apply {
        phone = phoneNumber
        obtainTime = System.currentTimeMillis()
    }
}
