/*
 * Drives a screen that binds a WeChat login to a phone number. It checks the typed phone, requests
 * an SMS code, runs a resend countdown, then sends the WeChat access code, phone and SMS code to
 * be bound. The input LiveData feed percentage progress values and clear error flags as the user
 * types. Both repository calls send failures to handleError, which maps server error codes to
 * error flags or toasts and clears the loading flag. Each call is held by its own Job, so a repeat
 * tap while that call is active does nothing.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.wechat

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.LoginRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import java.util.regex.Pattern
import kotlinx.coroutines.Job

class WechatBindViewModel : BaseScreenViewModel() {
    private val mLoginRepository = LoginRepository()
    var smsCodeInfo: SmsCodeInfo? = null
    /**
     * Set to send time plus 60000 ms on a successful send; startCounter takes its duration from
     * this, so it must be set before the timer starts.
     */
    internal var smsExpireTimestamp: Long = 0
    private var countdown: CountDownTimer? = null
    /**
     * Set true when an SMS send starts and false when a bind is attempted.
     */
    var clipCheck = false
    private var sendSmsCodeJob: Job? = null
    private var wechatRegisterJob: Job? = null
    var isNewUser: Boolean = false

    val phoneNumber = MutableLiveData<String>() // 手机号
    val isPhoneError = MutableLiveData(false)   // 手机号输入错误
    val verifySmsCode = MutableLiveData<String>()   // 短信验证码
    val smsCodeError = MutableLiveData<Boolean>() // 验证码输入错误
    val smsCodeErrorText = MutableLiveData<String>()
    val unregisteredError = MutableLiveData(false)
    val showResend = MutableLiveData(false)
    val codeCounter = MutableLiveData(60)

    var destinationId: Int = -1 // bind wechat 路由目的地

    /**
     * Percentage of an 11-character phone, truncated: 7 characters gives 7/11*100 = 63.6, so 63.
     * Every edit also clears the phone error flag.
     */
    val inputPhoneProgress: LiveData<Int> = phoneNumber.map {
        isPhoneError.value = false
        (it.length / 11.0f * 100).toInt()
    }

    /**
     * Percentage of a 6-character code: 3 characters gives 50. The error flag is cleared only
     * while the length is not 6, so an error on a full code stays until the code is edited.
     */
    val inputSmsProgress: LiveData<Int> = verifySmsCode.map {
        if (it.length != 6) {
            smsCodeError.postValue(false)
        }
        (it.length / 6.0f * 100).toInt()
    }

    /**
     * Passes only when the text has exactly 11 characters and starts with '1'; other characters
     * are not checked. It sets isPhoneError as a side effect.
     */
    private fun validPhoneNumber(phone: String): Boolean {
        if (phone.length == 11) {
            val validResult = '1' == phone.first()
            isPhoneError.value = !validResult

            return validResult
        } else {
            isPhoneError.value = true
            return false
        }
    }

    // 发送短信验证码
    fun sendSmsToBindWechat(onData: () -> Unit, onError: () -> Unit) {
        // A null phone becomes an empty string, which fails the length check.
        val phone = phoneNumber.value ?: ""
        // 对手机号进行判断
        val inputRes = validPhoneNumber(phone)
        if (!inputRes) {
            isPhoneError.value = true
            return
        }

        if (sendSmsCodeJob?.isActive == true) {
            return
        }

        sendSmsCodeJob = launchUI {
            mIsLoading.value = true

            clipCheck = true
            mLoginRepository.sendSmsCode(
                phone,
                true,
                {
                    mIsLoading.value = false
                    // Stamps the returned info with the receive time and the phone it was sent to.
                    smsCodeInfo = it.apply {
                        obtainTime = System.currentTimeMillis()
                    }
                    smsCodeInfo?.phone = phone
                    smsExpireTimestamp = System.currentTimeMillis() + 60 * 1000
                    startCounter()

                    onData()
                },
                {
                    // handleError clears the loading flag, so this path does not clear it itself.
                    handleError(it)
                    onError()
                }
            )
        }
    }

    // 微信绑定
    fun bindWechat(onData: () -> Unit, onError: () -> Unit) {
        clipCheck = false
        val smsCode = verifySmsCode.value ?: ""
        // Needs exactly 6 characters, all digits: "12a456" fails the pattern, and an empty code
        // fails the length check.
        if (smsCode.length != 6 || !Pattern.compile("[0-9]*").matcher(smsCode).matches()) {
            smsCodeError.postValue(true)
            smsCodeErrorText.value = getString(R.string.sms_invalid_message)
            return
        }
        // 如果微信code为空
        val wechatCode: String = LoginHelper.wxAccessCode ?: ""
        // The bind uses wechatCode, which holds this same value with an empty-string fallback.
        // This check stops an empty code from reaching the repository.
        val accessCode = LoginHelper.wxAccessCode
        if (accessCode.isNullOrEmpty()) {
            toast(R.string.error_message_general_error)
            return
        }
        smsCodeError.postValue(false)

        if (wechatRegisterJob?.isActive == true) {
            return
        }
        wechatRegisterJob = launchUI {
            mIsLoading.value = true

            // The phone is read again here and is not re-validated before binding.
            val phone: String = phoneNumber.value ?: ""
            mLoginRepository.wechatBind(
                wechatCode,
                phone,
                smsCode,
                {
                    isNewUser = it.isNewUser
                    smsCodeError.postValue(false)
                    mIsLoading.value = false
                    onData()
                },
                {
                    handleError(it)
                    onError()
                }
            )
        }
    }

    // 倒计时处理
    fun startCounter() {
        // Cancelling first stops an older timer from also posting to codeCounter.
        countdown?.cancel()
        // The duration is the time left until smsExpireTimestamp, so a restart continues from the
        // remaining time rather than from 60.
        countdown = object : CountDownTimer(smsExpireTimestamp - System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Subtracting 1 ms before dividing maps 60000 to 59 and 1000 to 0; negative
                // results are clamped to 0.
                val timePause = ((millisUntilFinished - 1) / 1000).toInt()
                codeCounter.postValue(if (timePause <= 0) 0 else timePause)
            }

            override fun onFinish() {
                // Nothing in this class sets showResend back to false.
                showResend.postValue(true)
            }
        }.apply {
            start()
        }
    }

    // 停止倒计时
    fun stopCounter() {
        countdown?.cancel()
    }

    internal fun handleError(error: Exception) {
        val pairCode = getResponseErrorCode(error)
        // A null pair falls through to the general error toast.
        when (pairCode?.second) {
            AnaEcpErrorCode.LOGIN_ACCOUNT_DISABLED_ERROR_CODE -> {
                unregisteredError.value = true
            }
            AnaEcpErrorCode.SEND_SMS_PHONE_EMPTY_ERROR_CODE, AnaEcpErrorCode.SEND_SMS_PHONE_FORMAT_ERROR_CODE -> {
                smsCodeError.postValue(true)
                smsCodeErrorText.value = getString(R.string.error_wrong_number)
            }
            AnaEcpErrorCode.SEND_SMS_TOO_FREQUENT_ERROR_CODE -> {
                toast(R.string.error_too_many_request)
            }
            AnaEcpErrorCode.SEND_SMS_GENERATE_FAIL_ERROR_CODE -> {
                toast(R.string.error_failed_to_send_sms)
            }
            AnaEcpErrorCode.LOGIN_INVALID_OTP_ERROR_CODE, AnaEcpErrorCode.LOGIN_INVALID_SMS_CODE_ERROR_CODE -> {
                smsCodeError.postValue(true)
                smsCodeErrorText.value = getString(R.string.sms_invalid_message)
            }
            AnaEcpErrorCode.LOGIN_PHONE_ALREADY_BOUND_ERROR_CODE -> {
                toast(R.string.login_bind_wechat_fail)
            }
            AnaEcpErrorCode.LOGIN_WECHAT_UNAUTHORIZED_CODE -> {
                // this code shows no message
            }
            else -> {
                toast(R.string.error_message_general_error)
            }
        }
        // Runs after every branch, so each failure ends the loading state.
        mIsLoading.value = false
    }
}
