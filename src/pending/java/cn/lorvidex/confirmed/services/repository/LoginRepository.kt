package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.login.LoginHelper

/**
 * Description: 登录 repository
 */

class LoginRepository : BaseRepository() {

    /**
     * Results arrive only through the callbacks. With the default onError, failures are silently
     * dropped.
     */
    @VisibleForTesting
    suspend fun login(
        phone: String,
        smsCode: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit = {},
    ) {

        LoginHelper.login(this, phone, smsCode, onData, onError)
    }

    /**
     * Like every method here, this passes this repository to LoginHelper, which performs the
     * request.
     */
    suspend fun employeeLogin(
        employeeCodeNumber: String,
        employeePassword: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit
    ) {
        LoginHelper.employeeLogin(this, employeeCodeNumber, employeePassword, onData, onError)
    }


    /**
     * onError defaults to a no-op, so failures go unreported unless a handler is given.
     */
    suspend fun oneTapLogin(
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit = {},
    ) {
        LoginHelper.oneTapLogin(this, onData, onError)
    }


    /**
     * Links the WeChat access code to the account verified by phone and SMS code.
     */
    suspend fun wechatBind(
        wxAccessCode: String,
        phone: String,
        sms: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        LoginHelper.bindWechatByPhoneNumber(
            this,
            wxAccessCode,
            phone,
            sms,
            onData,
            onError
        )
    }

    suspend fun oneTapWechatBind(
        wxAccessCode: String,
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        LoginHelper.bindWechatByOneTap(
            this,
            wxAccessCode,
            onData,
            onError
        )
    }

    suspend fun wechatLogin(
        onData: suspend (AccessTokenInfo) -> Unit,
        onError: suspend (e: Exception) -> Unit,
    ) {
        LoginHelper.wechatLogin(
            this,
            onData,
            onError
        )
    }

    /**
     * isRegister is passed through to LoginHelper. Both callbacks default to no-ops.
     */
    @VisibleForTesting
    suspend fun sendSmsCode(
        phone: String,
        isRegister: Boolean,
        onData: suspend (SmsCodeInfo) -> Unit = {},
        onError: suspend (e: Exception) -> Unit = {}
    ) {

        LoginHelper.sendSmsCode(this, phone, isRegister, onData, onError)
    }


    fun isLogin(): Boolean {
        // Login state comes from LoginHelper, not from anything this repository holds.
        return LoginHelper.isLogin
    }

}
