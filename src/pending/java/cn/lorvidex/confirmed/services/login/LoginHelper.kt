package cn.lorvidex.confirmed.services.login

import android.content.Context
import android.content.Intent

import cn.lorvidex.comfirmed.services.localstorage.AccountSpManager
import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.common.JWTUtils
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.repository.AccountRepository
import cn.lorvidex.confirmed.services.repository.BaseRepository
import cn.lorvidex.confirmed.services.time.ServerClock
import cn.lorvidex.confirmed.services.utils.BroadcastHelper

import com.geetest.onelogin.OneLoginHelper
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.taltarex.lib.logger.LoggingPlugin
import com.taltarex.lib.share.WeChatAPI
import com.taltarex.lib.utils.WclUtils

import java.util.UUID

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("unused")
object LoginHelper : LoggingPlugin {
    /**
     * init must run before appId or employeeResetPwUrl is read. Reading either lateinit field
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var appId: String
    lateinit var employeeResetPwUrl: String

    /**
     * Capacity 1 lets one auth code be buffered without suspending the sender when no receiver is
     * waiting yet.
     */
    internal val wechatAuthCodeChannel = Channel<String>(capacity = 1)
    var wxAccessCode: String? = null

    private const val TOKEN_NULL = "Access Token is null!"
    private const val AUTH_CODE_FAILED = "Auth code failed."

    fun init(context: Context, wxAppId: String, employeeResetPwUrl: String, isDebug: Boolean) {
        appId = wxAppId
        WeChatAPI.getInstance(context, appId, isDebug)

        LoginHelper.employeeResetPwUrl = employeeResetPwUrl
    }

    /**
     * Returns null when there is no refresh token, when the call fails, or when the response
     * carries no access token. In those cases nothing is stored.
     */
    private suspend fun getNewToken(repository: BaseRepository): AccessTokenInfo? {
        val refreshToken = repository.mAccountSpManager.refreshToken
        val accessToken = repository.mAccountSpManager.accessToken
        if (refreshToken == null) {
            return null
        }

        repository.process { getNewTokenResponse(repository, refreshToken, accessToken.orEmpty()) }
            .apply {
                if (isSuccessful) {
                    return body()?.data?.apply {
                        if (this.accessToken.isNullOrEmpty()) {
                            return null
                        }
                        // The refresh path passes true for the fifth argument, whereas
                        // internalLogin passes false.
                        repository.mAccountSpManager.update(
                            userId,
                            memberId,
                            this.accessToken,
                            this.refreshToken,
                            true,
                            userRoles,
                            phoneNumber
                        )
                        repository.sendNewTokenBroadcast()
                    }
                }
                return null
            }
    }

    /**
     * Tokens are stored before the broadcast and the login-state change, so listeners reading
     * AccountSpManager already see the new session.
     */
    internal fun internalLogin(repository: BaseRepository, accessTokenInfo: AccessTokenInfo) {
        repository.mAccountSpManager.update(
            accessTokenInfo.userId,
            accessTokenInfo.memberId,
            accessTokenInfo.accessToken,
            accessTokenInfo.refreshToken,
            false,
            accessTokenInfo.userRoles,
            accessTokenInfo.phoneNumber
        )
        repository.sendNewTokenBroadcast()
        BaseRepository.SHARE_DATA.loginStateChange(true)
    }

    internal suspend fun oneTapLoginInternal(
        repository: BaseRepository,
        processId: String,
        token: String,
        authcode: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit = {},
    ) {
        try {
            repository.process { oneTapLoginResponse(repository, processId, token, authcode) }
                .apply {
                    if (isSuccessful) {
                        // A null data body falls through to the elvis branch and reports
                        // TOKEN_NULL. The return inside also runs only in that branch. onData is
                        // called inside the try, so an exception it throws is also passed to
                        // onError.
                        body()?.data?.also {
                            if (it.accessToken.isNullOrEmpty()) {
                                onError(Exception(TOKEN_NULL))
                                return
                            } else {
                                internalLogin(repository, it)
                                onData(it)
                                return
                            }
                        } ?: onError(Exception(TOKEN_NULL))
                            .also { return }
                    } else {
                        onError(ResponseException(this))
                        return
                    }
                }
        } catch (e: Exception) {
            onError(e)
        }
    }

    internal suspend fun oneTapWechatBindInternal(
        repository: BaseRepository,
        wxAccessCode: String,
        processId: String,
        token: String,
        authcode: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            repository.process {
                oneTapWechatBindResponse(
                    repository,
                    wxAccessCode,
                    processId,
                    token,
                    authcode
                )
            }
                .apply {
                    if (isSuccessful) {
                        body()?.data?.also {
                            if (it.accessToken.isNullOrEmpty()) {
                                onError(Exception(TOKEN_NULL))
                                return
                            } else {
                                internalLogin(repository, it)
                                onData(it)
                                return
                            }
                        } ?: onError(Exception(TOKEN_NULL))
                            .also { return }
                    } else {
                        onError(ResponseException(this))
                        return
                    }
                }
        } catch (e: Exception) {
            onError(e)
        }
    }

    fun oneTapLoginPreGetToken() {
        OneLoginHelper.with().register("", 5000)
    }

    fun isOneTapLoginAvailable() = OneLoginHelper.with().isPreGetTokenResultValidate()

    suspend fun sendSmsCode(
        repository: BaseRepository,
        phone: String,
        isRegister: Boolean,
        onData: suspend (SmsCodeInfo) -> Unit = {},
        onError: suspend (Exception) -> Unit = {},
    ) {
        try {
            repository.process { sendSmsCodeResponse(repository, phone, isRegister) }
                .apply {
                    if (isSuccessful) {
                        // Unlike the login paths, the SMS result goes to onData without any token
                        // check. Only a null body is an error.
                        body()?.data?.also {
                            onData(it)
                        } ?: onError(Exception("Http response is null!"))
                            .also { return }
                    } else {
                        onError(ResponseException(this))
                        return
                    }
                }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun login(
        repository: BaseRepository,
        phone: String,
        smsCode: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit = {},
    ) {
        try {
            repository.process { loginResponse(repository, smsCode, phone) }
                .apply {
                    if (isSuccessful) {
                        body()?.data?.also {
                            if (it.accessToken.isNullOrEmpty()) {
                                onError(Exception(TOKEN_NULL))
                                return
                            } else {
                                internalLogin(repository, it)
                                onData(it)
                                return
                            }
                        } ?: onError(Exception(TOKEN_NULL))
                            .also { return }
                    } else {
                        onError(ResponseException(this))
                        return
                    }
                }
        } catch (e: Exception) {
            onError(e)
        }
    }


    suspend fun oneTapLogin(
        repository: BaseRepository,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit = {},
    ) {
        val helper = OneLoginHelper.with()
        helper.requestToken(OneTapLoginListener(repository, onData, onError))
    }

    suspend fun bindWechatByOneTap(
        repository: BaseRepository,
        wxAccessCode: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        val helper = OneLoginHelper.with()
        helper.requestToken(
            BindWechatByOneTapListener(
                repository,
                wxAccessCode,
                onData,
                onError
            )
        )
    }

    suspend fun bindWechatByPhoneNumber(
        repository: BaseRepository,
        wxAccessCode: String,
        phone: String,
        sms: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            repository.process {
                bindWechatByPhoneNumberResponse(
                    repository,
                    wxAccessCode,
                    phone,
                    sms
                )
            }
                .apply {
                    if (isSuccessful) {
                        body()?.data?.also {
                            if (it.accessToken.isNullOrEmpty()) {
                                onError(Exception(TOKEN_NULL))
                                return
                            } else {
                                internalLogin(repository, it)
                                onData(it)
                                return
                            }
                        } ?: onError(Exception(TOKEN_NULL))
                            .also { return }
                    } else {
                        onError(ResponseException(this))
                        return
                    }
                }
        } catch (e: Exception) {
            onError(e)
        }
    }

    suspend fun employeeLogin(
        repository: BaseRepository,
        employeeCodeNumber: String,
        employeePassword: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        try {
            repository.process { employeeLoginResponse(repository, employeeCodeNumber, employeePassword) }
                .apply {
                    if (isSuccessful) {
                        body()?.data?.also {
                            // An employee with a pending password update gets error code
                            // 100000000. No tokens are stored and internalLogin is not called.
                            if (it.accessToken.isNullOrEmpty()) {
                                onError(Exception(TOKEN_NULL))
                                return
                            } else if (it.userRoles.contains("employee") && it.employeeNeedPasswordUpdate) {
                                onError(GeneralException(100000000, "Employee initial password need update"))
                                return
                            } else {
                                internalLogin(repository, it)
                                onData(it)
                                return
                            }
                        } ?: onError(Exception(TOKEN_NULL))
                            .also { return }
                    } else {
                        onError(ResponseException(this))
                        return
                    }
                }
        } catch (e: Exception) {
            onError(e)
        }
    }

    // wechat auth code entry
    suspend fun wechatLogin(
        repository: BaseRepository,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (Exception) -> Unit
    ) {
        // If wxApi is null no auth request is sent, yet the job below is still launched.
        WeChatAPI.wxApi?.apply {
            SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                // A fresh random state is sent with each auth request.
                state = UUID.randomUUID().toString()
            }.let {
                sendReq(it)
            }
        }
        repository.launch {
            wechatLoginFlow(onError, repository, onData)
        }
    }

    fun logout() {
        // The tokens and member id are read before the cleanup is launched, so the logout request
        // carries the values of the session being ended.
        val token = AccountSpManager.instance.accessToken
        val refresh = AccountSpManager.instance.refreshToken
        val uid = AccountSpManager.instance.memberId

        val repository = AccountRepository()
        // Neither the request nor the cleanup is awaited. The broadcast below is sent at once,
        // possibly before either has run.
        MainScope().async { logout(token, uid.orEmpty(), repository, refresh) }
        MainScope().launch { clearLoginState() }
        val localBroadcastManagerInstance =
            BroadcastHelper.getInstance(WclUtils.app)
        val intent = Intent()
        intent.action = "LOGOUT_UPDATE_INTENT_ACTION"
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        localBroadcastManagerInstance.sendBroadcast(intent)
        // Pre-fetching is started again so one-tap login can be offered right after logout.
        oneTapLoginPreGetToken()
    }

    private suspend fun getOrRefreshTokenGetToken(repository: BaseRepository): String? {
        repository.mAccountSpManager.let {
            // The refresh token is checked first. If it is missing or expired no refresh can
            // succeed, so the session is logged out and null is returned.
            if (isExpiration(it.refreshToken)) {
                logout()
                return null
            }

            var accessToken = repository.mAccountSpManager.accessToken
            if (isExpiration(accessToken)) {
                // An expired but non-empty access token is refreshed. An empty one means there is
                // no session, so it is logged out.
                if (accessToken.isNullOrEmpty()) {
                    logout()
                    return null
                }
                // A failed refresh yields null without logging out, so the stored tokens stay for
                // a later attempt.
                accessToken = getNewToken(repository)?.accessToken
            }

            return accessToken
        }
    }

    /**
     * A null or empty token counts as expired, as does one expiring within the next 5 seconds of
     * server time. For example, a token expiring at now + 3000 ms is already treated as expired,
     * so it is refreshed before it can lapse mid-request.
     */
    private fun isExpiration(token: String?): Boolean {
        return token.isNullOrEmpty() || JWTUtils.getExpiresTime(token) < ServerClock.now() + 5 * 1000
    }

    private val refreshTokenMutex = Mutex()

    /**
     * The mutex lets only one caller check or refresh at a time. A caller waiting on the lock then
     * reads the tokens the previous holder stored instead of starting a second refresh.
     */
    suspend fun getOrRefreshToken(repository: BaseRepository): String? {
        return refreshTokenMutex.withLock {
            getOrRefreshTokenGetToken(repository)
        }
    }

    suspend fun receiveWechatAuthCode(code: String) {
        // coroutineScope suspends until the block and any coroutine it starts in this scope have
        // completed.
        coroutineScope {
            sendWechatAuthCode(code)
        }
    }

    /**
     * Only checks that an access token is stored. An expired token still counts as logged in, so
     * use getOrRefreshToken for a usable token.
     */
    val isLogin: Boolean
        get() {
            return !AccountSpManager.instance.accessToken.isNullOrEmpty()
        }
}
