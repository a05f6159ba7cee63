package cn.lorvidex.confirmed.app.core.entry.auth

import androidx.annotation.Keep
import cn.lorvidex.confirmed.app.core.util.token.LoginTokenHelper

@Keep
data class SmsCodeInfo(
    val loginToken: String? = null
) {
    var obtainTime = 0L
    var phone: String? = null
    var count = 60

    /**
     * True while at most 60,000 ms have passed since obtainTime; false while obtainTime is still
     * 0.
     */
    fun isLastSmsCodeValid(): Boolean {
        return System.currentTimeMillis() - obtainTime <= 60 * 1000
    }

    // Expired once the elapsed time exceeds the validity derived from the login token
    fun isSmsCodeExpires(): Boolean {
        return System.currentTimeMillis() - obtainTime > LoginTokenHelper.getValidDuration(loginToken ?: "")
    }
}
