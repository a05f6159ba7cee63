package cn.lorvidex.confirmed.services.repository

import androidx.annotation.VisibleForTesting

import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.account.MyInfo
import cn.lorvidex.confirmed.services.entity.account.UserInfo
import cn.lorvidex.confirmed.services.entity.account.UserQuota
import cn.lorvidex.confirmed.services.login.LoginHelper

class AccountRepository : BaseRepository() {
    // @formatter:off
    @VisibleForTesting
    suspend fun getMyInfo(
        onData: suspend (MyInfo?)->Unit = {},
        onError: suspend (Exception)->Unit = {}
    ) {
        return try {
            val response = processWithAuth { mApi.getMyInfo() }
            if (response.isSuccessful) {
                // 取到数据时顺便更新会员等级
                val myInfo = response.body()
                // The member tier is stored only when a body is present, yet onData is still
                // called with a null body.
                myInfo?.let {
                    mAccountSpManager.memberTier = it.memberTierEn
                }
                onData(myInfo)
            }
            else {
                onError(ResponseException(response))
            }
        }
        catch (e: Exception) { onError(e) }
    }
    @VisibleForTesting
    suspend fun getUserQuota(
        onData: suspend (UserQuota?)->Unit = {},
        onError: suspend (Exception)->Unit = {}
    ) {
        return try {
            val response = processWithAuth { mApi.getUserQuota() }
            if (response.isSuccessful) {
                // A successful response with no body reaches onData as null.
                onData.invoke(response.body())
            }
            else {
                onError(ResponseException(response))
            }
        }
        catch (e: Exception) { onError(e) }
    }
    fun isLogin(): Boolean {
        return LoginHelper.isLogin
    }
    suspend fun logout(
        accessToken: String? = mAccountSpManager.accessToken,
        refreshToken: String? = mAccountSpManager.refreshToken
    ) {
        try {
            // Both tokens are required; if either is null or empty no request is sent. Any failure
            // is swallowed, so logout never throws.
            if (accessToken.isNullOrEmpty()
                || refreshToken.isNullOrEmpty())
                return
            process { mApi.logout(accessToken, refreshToken) }
        }
        catch (e: Exception) { /*ignore*/ }
    }
    @VisibleForTesting
    suspend fun updateUserInfo(
        userInfo: UserInfo,
        onSuccess: suspend ()->Unit = {},
        onError: suspend (Exception)->Unit = {}
    ) {
        try {
            val response = processWithAuth { mApi.updateUserInfo(userInfo) }
            if (response.isSuccessful)
                onSuccess()
            else
                onError(ResponseException(response))
        }
        catch (e: Exception) { onError(e) }
    }
    // @formatter:on
}
