/*
 * Drives the phone-number login screens. It checks an eleven-digit number, sends an SMS code
 * through LoginRepository, runs a 60-second resend countdown, and submits the six-digit code
 * either to log in or, through UnregisterRepository, to unregister. It also handles one-tap login
 * and WeChat login and binding: it asks OneLoginHelper for a masked number and operator, and it
 * polls for a pre-token on a Timer. Screens observe the LiveData fields and get callbacks through
 * four navigator interfaces set with setNavigator. Repository failures go through handleError,
 * which maps the code to a toast, an inline error or a navigator call, and clears mIsLoading.
 */
package cn.lorvidex.confirmed.app.login.ui.widget.login

import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.map
import cn.lorvidex.confirmed.app.auth.R
import cn.lorvidex.confirmed.services.entity.AnaEcpErrorCode
import cn.lorvidex.confirmed.services.entity.OneTapErrorCode
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.entity.configuration.AppConfiguration
import cn.lorvidex.confirmed.services.login.LoginHelper
import cn.lorvidex.confirmed.services.repository.AppConfigurationRepository
import cn.lorvidex.confirmed.services.repository.LoginRepository
import cn.lorvidex.confirmed.services.repository.UnregisterRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onelogin.listener.SecurityPhoneListener
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern

/**
 * State lives on this one instance, so smsCodeInfo, the countdown and the running jobs carry over
 * when the phone-entry and code-entry screens each attach their navigator.
 */
class LoginScreenViewModel : BaseScreenViewModel() {

    private val mLoginRepository: LoginRepository = LoginRepository()
    private val mUnregisterRepository = UnregisterRepository()

    /**
     * Each screen attaches only its own navigator, so callbacks to any other navigator are skipped
     * by the safe calls.
     */
    private var mLoginNavigator: LoginScreenNavigator? = null
    internal var mVerifyNavigator: VerifyScreenNavigator? = null
    internal var mOneTapNavigator: OneTapNavigator? = null
    internal var mWechatNavigator: WechatLoginNavigator? = null

    /**
     * Kept so that repeat triggers return early while a request is still running. sendSmsCodeJob
     * is shared by the login and unregister send paths.
     */
    private var sendSmsCodeJob: Job? = null
    private var smsVerifyJob: Job? = null
    /**
     * These are set together in startPollingOneTapPreToken and cleared together in
     * stopPollingOneTapPreToken.
     */
    private var oneTapPreTokenTimerTask: TimerTask? = null
    private var oneTapPreTokenTimer: Timer? = null

    /**
     * Only one countdown runs at a time, because startCounter cancels the previous one before it
     * creates a new one.
     */
    private var countdown: CountDownTimer? = null
    /**
     * Set to true only by handleError, for the refresh-token-invalid code.
     */
    var toHome: Boolean = false
    var fromSplash: Boolean = false
    /**
     * Epoch milliseconds at which the resend wait ends. Every assignment here sets it to now plus
     * 60000, and startCounter derives the timer length from it.
     */
    var smsExpireTimestamp: Long = 0L
    /**
     * The last code sent, stamped with its phone and time. onSendSmsCode reuses it to skip a new
     * request when the same number still has a valid code.
     */
    var smsCodeInfo: SmsCodeInfo? = null
    var isNewUser = false

    val phoneNumber = MutableLiveData<String>()
    val isPhoneError = MutableLiveData<Boolean>(false)

    val state = MutableLiveData<String>("login")

    val verifySmsCode = MutableLiveData<String>()

    val smsCodeError = MutableLiveData<Boolean>()
    val smsCodeErrorText = MutableLiveData<String>()

    // relate to smsExpireTimestamp
    val showResend = MutableLiveData<Boolean>(false)
    /**
     * Seconds left before a resend is allowed, posted by the countdown. It starts at 60 to match
     * the 60000 ms window.
     */
    val codeCounter = MutableLiveData<Int>(60)

    val isTermCheck = MutableLiveData<Boolean>(false)

    /**
     * Percent of an eleven-digit number typed, e.g. 5 digits gives (5/11*100).toInt() = 45.
     * Reaching exactly 100 also launches onSendSmsCode, so the last digit sends the code without a
     * button press. Twelve characters give 109 and do not trigger a send.
     */
    val inputPhoneProgress: LiveData<Int> = phoneNumber.map { phoneNumber ->
        val progress = ((phoneNumber.length / 11.0f) * 100).toInt()
        if (progress == 100) {
            launchUI {
                onSendSmsCode()
            }
        }
        progress
    }

    /**
     * Percent of six digits entered. Any length other than six clears smsCodeError, so an earlier
     * inline error goes away as soon as the user edits the code.
     */
    val inputSmsProgress: LiveData<Int> = verifySmsCode.map { smsCode ->
        if (smsCode.length != 6) {
            smsCodeError.postValue(false)
        }
        ((smsCode.length / 6.0f) * 100).toInt()
    }

    var backDestinationId: Int = -1
    var destinationId: Int = -1

    // one tap

    val maskedPhoneNumber = MutableLiveData<String>()
    val simCardOperator = MutableLiveData<SimCardOperator>()
    /**
     * Set true when a code is requested and false when one is submitted.
     */
    var clipCheck = false

    /**
     * Fetched from the repository on each access, not stored here.
     */
    val appConfiguration: AppConfiguration?
        get() = AppConfigurationRepository.getAppConfiguration()

    /**
     * Asks LoginHelper on each access whether a one-tap token is ready.
     */
    val preGetTokenFromOneLogin: Boolean
        get() = LoginHelper.isOneTapLoginAvailable()

    /**
     * Does nothing unless validPhoneNumber passes. A too-frequent-send error is handled like
     * success: a blank SmsCodeInfo is stored for the number and the 60-second countdown starts, so
     * the user still reaches the verify screen.
     */
    fun onSendSmsCode() {
        val phoneNumber = phoneNumber.value.orEmpty()
        if (!validPhoneNumber(phoneNumber)) {
            return
        }
        // The reuse check sits inside this block. Without a verify navigator, the stored code is
        // not reused and a new request is attempted.
        mVerifyNavigator?.apply {
            clearAllSmsCodeInput()
            smsCodeInfo?.let {
                if (phoneNumber == it.phone && it.isLastSmsCodeValid) {
                    mLoginNavigator?.goVerifySmsCode()
                    return
                }
            }
        }
        clipCheck = true
        // A send already in flight, for example one started by inputPhoneProgress, makes further
        // calls return here without a second request.
        if (sendSmsCodeJob?.isActive == true) {
            return
        }
        sendSmsCodeJob = launchUI {
            mIsLoading.value = true
            // obtainTime and phone are stamped on success so that a later call can match the
            // stored code to the number.
            mLoginRepository.sendSmsCode(phoneNumber, false,
                    onData = {
                        mIsLoading.value = false
                        it.obtainTime = System.currentTimeMillis()
                        it.phone = phoneNumber
                        smsCodeInfo = it
                        smsExpireTimestamp = System.currentTimeMillis() + 60000L
                        startCounter()
                        mLoginNavigator?.goVerifySmsCode()
                    },
                    onError = { e: Exception ->
                        val errorCode = handleError(e)
                        if (errorCode == AnaEcpErrorCode.SEND_SMS_TOO_FREQUENT_ERROR_CODE) {
                            mIsLoading.value = false
                            smsCodeInfo = SmsCodeInfo()
                            smsCodeInfo?.obtainTime = System.currentTimeMillis()
                            smsCodeInfo?.phone = phoneNumber
                            smsExpireTimestamp = System.currentTimeMillis() + 60000L
                            startCounter()
                            mLoginNavigator?.goVerifySmsCode()
                        }
                    })
        }
    }

    /**
     * Follows the same flow as onSendSmsCode and shares its job guard, but uses no phone number
     * and no navigation. Success or a too-frequent error both start the 60-second countdown.
     */
    fun onSendUnregisterSmsCode() {
        if (sendSmsCodeJob?.isActive == true) {
            return
        }
        sendSmsCodeJob = launchUI {
            mIsLoading.value = true
            mUnregisterRepository.sendUnregisterSmsCode(onSuccess = {
                mIsLoading.value = false
                smsExpireTimestamp = System.currentTimeMillis() + 60000L
                startCounter()
            }, onError = { e: Exception ->
                val errorCode = handleError(e)
                if (errorCode == AnaEcpErrorCode.SEND_SMS_TOO_FREQUENT_ERROR_CODE) {
                    mIsLoading.value = false
                    smsExpireTimestamp = System.currentTimeMillis() + 60000L
                    startCounter()
                }
            })
        }
    }

    /**
     * type selects the path: de_registration submits the code to unregister, and any other value
     * logs in with the current phoneNumber. A verify job that is still running makes the call a
     * no-op.
     */
    fun onSubmitClicked(type: String) {
        if (smsVerifyJob?.isActive == true) {
            return
        }
        val smsCode = verifySmsCode.value.orEmpty()
        // The length check plus the digits-only pattern accepts exactly six ASCII digits. For
        // example, 012345 passes, while 12a456 falls to the inline error below.
        if (smsCode.length == 6 && Pattern.compile("[0-9]*").matcher(smsCode).matches()) {
            clipCheck = false
            smsCodeError.postValue(false)
            smsVerifyJob = if (type == "de_registration") {
                launchUI {
                    mIsLoading.value = true
                    mUnregisterRepository.unregister(smsCode, onSuccess = {
                        mIsLoading.value = false
                        mVerifyNavigator?.unregisterSuccess()
                    }, onError = { e: Exception ->
                        handleError(e)
                    })
                }
            } else {
                // Called before the coroutine is launched, so the screen hears of the attempt
                // before the request starts.
                mVerifyNavigator?.onLoginStart()
                launchUI {
                    mIsLoading.value = true
                    // On failure, handleError shows the message and clears loading before
                    // loginFail is called.
                    mLoginRepository.login(
                            phoneNumber.value.orEmpty(), smsCode,
                            onData = {
                                smsCodeError.postValue(false)
                                isNewUser = it.isNewUser
                                mVerifyNavigator?.loginSuccess()
                                mIsLoading.value = false
                                mVerifyNavigator?.popCurrentGraph()
                            },
                            onError = { e: Exception ->
                                handleError(e)
                                mVerifyNavigator?.loginFail()
                            })
                }
            }
        } else {
            smsCodeError.postValue(true)
            smsCodeErrorText.value = getString(R.string.sms_invalid_message)
        }
    }

    /**
     * Logs in with the token prepared by the one-tap helper. Failures run handleError first, then
     * oneTapLoginFail.
     */
    fun oneTapLogin() {
        launchUI {
            mIsLoading.value = true
            mLoginRepository.oneTapLogin(onData = {
                isNewUser = it.isNewUser
                mOneTapNavigator?.oneTapLoginSuccess()
                mIsLoading.value = false
            }, onError = { e: Exception ->
                handleError(e)
                mOneTapNavigator?.oneTapLoginFail()
            })
        }
    }

    fun oneTapWechatBind() {
        launchUI {
            mIsLoading.value = true
            // A null or empty access code ends the call with a general error toast before any
            // request is made.
            val accessCode = LoginHelper.wxAccessCode.orEmpty()
            if (LoginHelper.wxAccessCode.isNullOrEmpty()) {
                toast(R.string.error_message_general_error)
                mIsLoading.value = false
                return@launchUI
            }
            mLoginRepository.oneTapWechatBind(accessCode, onData = {
                isNewUser = it.isNewUser
                mOneTapNavigator?.oneTapLoginSuccess()
                mIsLoading.value = false
            }, onError = { e: Exception ->
                handleError(e)
                mOneTapNavigator?.oneTapLoginFail()
            })
        }
    }

    /**
     * For the user-not-found code, handleError already calls bindWechatWithPhoneNumber, and
     * wechatFail follows. Other codes get only handleError's feedback.
     */
    fun wechatLogin() {
        launchUI {
            mIsLoading.value = true
            mLoginRepository.wechatLogin(onData = {
                isNewUser = it.isNewUser
                mWechatNavigator?.wechatLoginSuccess()
                mIsLoading.value = false
            }, onError = { e: Exception ->
                when (handleError(e)) {
                    AnaEcpErrorCode.LOGIN_USER_NOT_FOUND_ERROR_CODE -> {
                        mWechatNavigator?.wechatFail()
                    }
                }
                mIsLoading.value = false
            })
        }
    }

    /**
     * Accepts only an 11-character string whose first character is 1, and mirrors the result into
     * isPhoneError. Only the first character is checked. It writes with value, so it has to run on
     * the main thread.
     */
    private fun validPhoneNumber(phoneNumber: String): Boolean {
        if (phoneNumber.length == 11) {
            val validPhone = '1' == phoneNumber.first()
            isPhoneError.value = !validPhone
            return validPhone
        }
        isPhoneError.value = true
        return false
    }

    /**
     * Maps the second element of getResponseErrorCode's result to user feedback and returns it.
     * When there is no code it returns null, which falls to the general error toast. Loading is
     * cleared on every path, so callers need not reset it.
     */
    fun handleError(error: Exception): Int? {
        val errorCode = getResponseErrorCode(error)
        when (errorCode?.second) {
            2001 -> toast(R.string.error_invalid_login_token)
            2002 -> toast(R.string.error_login_token_has_expired)
            2003 -> toast(R.string.error_wrong_captcha)
            2004 -> toast(R.string.error_sms_code_has_expired)
            1001,
            AnaEcpErrorCode.SEND_SMS_TOO_FREQUENT_ERROR_CODE,
            -> toast(R.string.error_too_many_request)
            1002 -> toast(R.string.error_invalid_country_code)
            1003 -> toast(R.string.error_wrong_number)

            1004,
            AnaEcpErrorCode.SEND_SMS_GENERATE_FAIL_ERROR_CODE,
            -> toast(R.string.error_failed_to_send_sms)

            // Number-format and code errors show inline under the input instead of as a toast.
            AnaEcpErrorCode.SEND_SMS_PHONE_FORMAT_ERROR_CODE, AnaEcpErrorCode.SEND_SMS_PHONE_EMPTY_ERROR_CODE -> {
                smsCodeError.postValue(true)
                smsCodeErrorText.value = getString(R.string.error_wrong_number)
            }
            AnaEcpErrorCode.LOGIN_INVALID_OTP_ERROR_CODE, AnaEcpErrorCode.LOGIN_INVALID_SMS_CODE_ERROR_CODE -> {
                smsCodeError.postValue(true)
                smsCodeErrorText.value = getString(R.string.sms_invalid_message)
            }
            AnaEcpErrorCode.LOGIN_OTP_INCORRECTLY_MANY_TIME_ERROR_CODE -> {
                toast(R.string.the_otp_was_entered_incorrectly_too_many_times)
            }
            // Also reached from wechatLogin, which then calls wechatFail.
            AnaEcpErrorCode.LOGIN_USER_NOT_FOUND_ERROR_CODE -> {
                mWechatNavigator?.bindWechatWithPhoneNumber()
            }
            // This code gets no feedback at all, and only loading is cleared.
            AnaEcpErrorCode.LOGIN_WECHAT_UNAUTHORIZED_CODE,
            -> {
            }
            OneTapErrorCode.ONE_TAP_LOGIN_NO_DATA_NETWORK_CODE -> {
                toast(cn.lorvidex.confirmed.app.auth.R.string.one_tap_no_data_network)
            }
            AnaEcpErrorCode.LOGIN_PHONE_ALREADY_BOUND_ERROR_CODE -> {
                toast(R.string.login_bind_wechat_fail)
            }

            // Told to every navigator; only the ones currently attached are non-null.
            AnaEcpErrorCode.LOGIN_ACCOUNT_DISABLED_ERROR_CODE -> {
                mVerifyNavigator?.unregisteredPopup()
                mOneTapNavigator?.unregisteredPopup()
                mWechatNavigator?.unregisteredPopup()
            }
            AnaEcpErrorCode.UNREGISTER_CONDITIONS_NOT_MET_ERROR_CODE -> {
                toast(R.string.the_conditions_for_cancellation_are_not_met)
            }
            AnaEcpErrorCode.UNREGISTER_BEING_CANCELED_ERROR_CODE -> {
                toast(R.string.account_is_being_cancelled)
            }
            AnaEcpErrorCode.UNREGISTER_IS_FROZEN_ERROR_CODE -> {
                toast(R.string.membership_is_frozen_cancellation_is_not_allowed)
            }
            AnaEcpErrorCode.UNREGISTER_NEGATIVE_POINTS_LIMIT_ERROR_CODE -> {
                toast(R.string.member_negative_points_limit_cancellation_is_not_allowed)
            }
            // Sets a flag only and shows no toast.
            AnaEcpErrorCode.REFRESH_TOKEN_INVALID_ERROR_CODE -> {
                toHome = true
            }
            else -> {
                toast(R.string.error_message_general_error)
            }
        }
        mIsLoading.value = false
        return errorCode?.second
    }

    /**
     * Replaces all four navigators at once. Each single-argument overload below clears the other
     * three, so binding one screen detaches the rest.
     */
    fun setNavigator(loginUINavigator: LoginScreenNavigator?, smsVerifyNavigator: VerifyScreenNavigator?, oneTapNavigator: OneTapNavigator?, wechatLoginNavigator: WechatLoginNavigator?) {
        mLoginNavigator = loginUINavigator
        mVerifyNavigator = smsVerifyNavigator
        mOneTapNavigator = oneTapNavigator
        mWechatNavigator = wechatLoginNavigator
    }

    fun setNavigator(navigator: LoginScreenNavigator) {
        setNavigator(navigator, null, null, null)
    }

    fun setNavigator(navigator: VerifyScreenNavigator) {
        setNavigator(null, navigator, null, null)
    }

    fun setNavigator(navigator: OneTapNavigator) {
        setNavigator(null, null, navigator, null)
    }

    fun setNavigator(navigator: WechatLoginNavigator) {
        setNavigator(null, null, null, navigator)
    }

    /**
     * When this object is registered as a lifecycle observer, this runs at ON_DESTROY and drops
     * every navigator, so later callbacks from pending requests find them null.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun reset() {
        setNavigator(null, null, null, null)
    }

    /**
     * Runs from now until smsExpireTimestamp, ticking every second. Each tick shows whole seconds
     * after subtracting 1 ms, e.g. 59999 ms left shows 59 and 1000 ms shows 0; negative values are
     * clamped to 0. onFinish sets the counter to 0 and shows the resend option.
     */
    fun startCounter() {
        countdown?.cancel()
        val duration = smsExpireTimestamp - System.currentTimeMillis()
        countdown = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val counter = (((millisUntilFinished - 1) / 1000).toInt())
                codeCounter.postValue(if (counter <= 0) 0 else counter)
            }

            override fun onFinish() {
                codeCounter.postValue(0)
                showResend.postValue(true)
            }
        }
        countdown?.start()
    }

    /**
     * Cancels the current countdown. codeCounter and showResend keep their last values.
     */
    fun stopCounter() {
        countdown?.cancel()
    }

    /**
     * Asks the one-tap helper for the masked number and the SIM operator. On failure it posts an
     * empty number and the Unknown operator. Results are posted with postValue.
     */
    fun requestOneTapLoginPhoneNumber() {
        mIsLoading.value = true
        OneLoginHelper.with().requestSecurityPhone(object : SecurityPhoneListener {
            override fun onFailed(error: JSONObject?) {
                mIsLoading.postValue(false)
                maskedPhoneNumber.postValue("")
                simCardOperator.postValue(SimCardOperator.Unknown)
            }

            override fun onSuccess(phoneNumber: String?, operator: String?) {
                // set the masked digits apart with spaces
                val maskedPhoneNumber = phoneNumber?.let {
                    if (it.contains("*")) {
                        val start = it.substringBefore("*")
                        val end = it.substringAfterLast("*")
                        val asterisks = "*".repeat(phoneNumber.length - start.length - end.length)
                        "$start $asterisks $end"
                    } else {
                        it
                    }
                }
                mIsLoading.postValue(false)
                this@LoginScreenViewModel.maskedPhoneNumber.postValue(maskedPhoneNumber.orEmpty())
                // Codes are upper-cased with Locale.ROOT, so case does not matter. A null or
                // unrecognised code becomes Unknown.
                val operatorType = when (operator?.uppercase(Locale.ROOT)) {
                    "CT" -> {
                        SimCardOperator.ChinaTelecom
                    }
                    "CU" -> {
                        SimCardOperator.ChinaUnicom
                    }
                    "CM" -> {
                        SimCardOperator.ChinaMobile
                    }
                    else -> {
                        SimCardOperator.Unknown
                    }
                }
                simCardOperator.postValue(operatorType)
            }
        })
    }

    /**
     * Cancels any earlier poll, then runs the task at once and every interval ms on a new Timer
     * thread. A run does nothing while mobile data is off. Otherwise it stops polling once a
     * one-tap token is available, or asks for one.
     */
    fun startPollingOneTapPreToken(interval: Long) {
        stopPollingOneTapPreToken()
        val task = object : TimerTask() {
            override fun run() {
                val isConnected = NetworkUtils.getMobileDataEnabled()
                if (isConnected) {
                    if (LoginHelper.isOneTapLoginAvailable()) {
                        stopPollingOneTapPreToken()
                    } else {
                        LoginHelper.oneTapLoginPreGetToken()
                    }
                }
            }
        }
        val timer = Timer()
        oneTapPreTokenTimer = timer
        oneTapPreTokenTimerTask = task
        timer.schedule(task, 0L, interval)
    }

    /**
     * Cancels the task and its timer; it will not run again after this.
     */
    fun stopPollingOneTapPreToken() {
        oneTapPreTokenTimerTask?.cancel()
        oneTapPreTokenTimerTask = null
        // Null fields make a repeat call a no-op, so this can run from startPollingOneTapPreToken
        // and from the task itself.
        oneTapPreTokenTimer?.cancel()
        oneTapPreTokenTimer = null
    }

    /**
     * Phone-entry screen callbacks. goVerifySmsCode is called after a code is sent, reused or
     * rate-limited.
     */
    interface LoginScreenNavigator {
        fun goUp()
        fun goVerifySmsCode()
    }

    /**
     * Code-entry screen callbacks. It receives login and unregister outcomes, the account-disabled
     * popup from handleError, and clearAllSmsCodeInput before each send attempt.
     */
    interface VerifyScreenNavigator {
        fun goUp()
        fun onLoginStart()
        fun loginSuccess()
        fun loginFail()
        fun clearAllSmsCodeInput()
        fun unregisteredPopup()
        fun popCurrentGraph()
        fun unregisterSuccess()
    }

    /**
     * One-tap screen callbacks. oneTapLoginFail is called after handleError has already run.
     */
    interface OneTapNavigator {
        fun oneTapLoginSuccess()
        fun oneTapLoginFail()
        fun unregisteredPopup()
    }

    /**
     * WeChat screen callbacks. bindWechatWithPhoneNumber is called from handleError for the
     * user-not-found code.
     */
    interface WechatLoginNavigator {
        fun wechatLoginSuccess()
        fun wechatFail()
        fun unregisteredPopup()
        fun bindWechatWithPhoneNumber()
    }

    /**
     * termsName and termsUrl give the terms for the operator detected in
     * requestOneTapLoginPhoneNumber. Unknown is used on failure or for an unrecognised operator
     * code.
     */
    sealed class SimCardOperator(val termsName: String, val termsUrl: String) {
        object ChinaTelecom : SimCardOperator("天翼账号服务与隐私协议", "https://e.189.cn/sdk/agreement/detail.do?hidetop=true")
        object ChinaMobile : SimCardOperator("中国移动认证服务条款", "https://wap.cmpassport.com/resources/html/contract.html")
        object ChinaUnicom : SimCardOperator("联通统一认证服务条款", "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true")
        object Unknown : SimCardOperator("", "")
    }

}
