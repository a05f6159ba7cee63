/*
 * Tracks a sent code's phone and send time, and judges validity against the 60-second limit.
 */
package cn.lorvidex.confirmed.services.entity.auth

import androidx.annotation.Keep

/*
* 短信验证码信息
* */
@Keep
class SmsCodeInfo {
    var count = maxTime  // 剩余时间，秒
    var obtainTime = 0L  // 获取验证码的时间

    var phone: String? = null

    val isLastSmsCodeValid: Boolean
        get() = System.currentTimeMillis() - obtainTime <= maxTime * 1000

    /**
     * Exact complement of isLastSmsCodeValid; at exactly 60000 ms elapsed, the code still counts
     * as valid.
     */
    val isSmsCodeExpires: Boolean
        get() = System.currentTimeMillis() - obtainTime > maxTime * 1000

    companion object {
        private const val maxTime = 60 // 验证码的有效时间，秒
    }
}
