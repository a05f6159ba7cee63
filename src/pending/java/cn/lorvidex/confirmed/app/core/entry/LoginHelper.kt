/*
 * Keeps the login session alive through the tokens held in the repository's AccountSpManager. It
 * treats tokens as expired shortly before they actually expire and refreshes the access token with
 * the refresh token. When a refresh fails, it clears the account through logout. getNewToken does
 * the refresh request and stores the new pair of tokens, and both checkTokeExpiration and
 * getOrRefreshToken build on it. login and sendSmsCode report their results through callbacks
 * instead of return values.
 */
package cn.lorvidex.confirmed.app.core.entry

import android.os.Handler
import android.os.Looper
import cn.lorvidex.confirmed.app.core.api.ResponseException
import cn.lorvidex.confirmed.app.core.entry.auth.AccessTokenInfo
import cn.lorvidex.confirmed.app.core.entry.auth.SmsCodeInfo
import common.app.base.core.data.BaseRepository
import common.app.base.core.data.preferences.AccountSpManager
import common.app.base.core.data.utils.token.TokenExpiryParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import retrofit2.HttpException

object LoginHelper {

  /**
   * Refresh job shared by concurrent getOrRefreshToken callers, or null when none is running; it
   * is only read or written inside synchronized(this).
   */
  private var refreshTokenDeferred: Deferred<String?>? = null

  private fun isExpiration(token: String?): Boolean {
    if (token.isNullOrEmpty()) return true
    // Adds a five-second margin: a token whose parsed expiry is now+4000 ms counts as expired
    // because 4000 < 5000. A null or empty token counts as expired too.
    return TokenExpiryParser.instance.parse(token)
      .let { it < System.currentTimeMillis() + 1000 * 5 }
  }

  suspend fun checkTokeExpiration(
    baseRepository: BaseRepository
  ) {
    val accountSpManager = baseRepository.accountSpManager()
    // A valid access token needs no work; the refresh token is only checked after this.
    if (!isExpiration(accountSpManager.accessToken())) return
    if (isExpiration(accountSpManager.refreshToken())) {// RefreshToken 过期，重新登录
      logout(accountSpManager, baseRepository)
    } else {// 刷新 token
      try {
        val info = withContext(Dispatchers.IO) { getNewToken(baseRepository) }
        // A null or empty refreshed access token logs out, and so does any exception.
        if (info?.accessToken.isNullOrEmpty()) {
          logout(accountSpManager, baseRepository)
        }
      } catch (e: Exception) {
        logout(accountSpManager, baseRepository)
      }
    }
  }

  suspend fun getNewToken(
    baseRepository: BaseRepository
  ): AccessTokenInfo? {
    // Without a stored refresh token, no request is sent.
    val rt = baseRepository.accountSpManager().refreshToken() ?: return null
    val response = with(baseRepository) {
      request {
        apiService().refreshToken(
          "Bearer ${rt}",
          deviceInfo().deviceId()
        )
      }
    }
    return if (response.isSuccessful()) {
      val info = response.body()?.data
      // Only a successful response with a non-empty access token replaces the stored tokens; every
      // other outcome returns null and keeps the old ones.
      if (info == null || info.accessToken.isNullOrEmpty()) null
      else {
        baseRepository.accountSpManager().setAccessToken(info.accessToken)
        baseRepository.accountSpManager().setRefreshToken(info.refreshToken)
        info
      }
    } else null
  }

  suspend fun getOrRefreshToken(baseRepository: BaseRepository, lifecycleScope: CoroutineScope): String? {
    val accountSpManager = baseRepository.accountSpManager()
    if (isExpiration(accountSpManager.refreshToken())) {// RefreshToken 过期
      logout(accountSpManager, baseRepository)
      return null
    }

    // 已有刷新任务时复用它，否则新建一个
    val deferred = synchronized(this) {
      // Callers that arrive while a refresh is running await the same Deferred, so one request
      // serves all of them. The job runs in the first caller's scope, so cancelling that scope
      // fails every waiter.
      refreshTokenDeferred ?: lifecycleScope.async {
        getNewToken(baseRepository)?.accessToken
      }.also { refreshTokenDeferred = it }
    }
    val token = try {
      deferred.await()
    } finally {
      // Runs even when await throws. It only clears the field if it still holds this job, so a
      // newer job is not dropped.
      synchronized(this) { if (refreshTokenDeferred === deferred) refreshTokenDeferred = null }
    }

    // The null or empty token is still returned, after logout has been posted.
    if (token.isNullOrEmpty()) { // Refresh 失败
      logout(accountSpManager, baseRepository)
    }
    return token
  }

  fun isLogin(accountSpManager: AccountSpManager): Boolean {
    return !accountSpManager.accessToken().isNullOrEmpty()
  }

  suspend fun login(
    baseRepository: BaseRepository,
    username: String,
    token: String,
    onSuccess: suspend (AccessTokenInfo) -> Unit,
    onError: suspend (Exception) -> Unit = {},
  ) {
    try {
      val response = with(baseRepository) {
        request {
          apiService().login(
            username,
            "Bearer $token",
            deviceInfo().deviceId()
          )
        }
      }
      if (response.isSuccessful()) {
        val data = response.body()?.data
        if (data == null || data.accessToken.isNullOrEmpty()) {
          onError(Exception("Access Token is null!"))
        } else {
          // Account fields are stored before onSuccess runs, while loginStatus flips only after
          // onSuccess returns. If onSuccess throws, the stored fields stay, loginStatus is not
          // set, and the exception reaches onError.
          baseRepository.accountSpManager().setUserId(data.userId)
          baseRepository.accountSpManager().setMemberId(data.memberId)
          baseRepository.accountSpManager().setAccessToken(data.accessToken)
          baseRepository.accountSpManager().setRefreshToken(data.refreshToken)
          baseRepository.accountSpManager().setPreviewer(data.isPreviewer)
          onSuccess(data)
          baseRepository.loginStatus().value = true
        }
      } else {
        onError(ResponseException(response))
      }
    } catch (e: HttpException) {
      onError(e)
    } catch (e: Exception) {
      onError(e)
    }

  }

  fun logout(accountSpManager: AccountSpManager, baseRepository: BaseRepository) {
    // The clear runs later on the main thread, so isLogin may still return true right after this
    // call.
    Handler(Looper.getMainLooper()).post {
      accountSpManager.clear()
      baseRepository.loginStatus().value = false
    }
  }

  suspend fun sendSmsCode(
    baseRepository: BaseRepository,
    phone: String,
    onSuccess: suspend (SmsCodeInfo) -> Unit = {},
    onError: suspend (Exception) -> Unit = {}
  ) {
    try {
      val response = with(baseRepository) {
        request {
          apiService().sendSmsCode(
            "86",// 国家码
            phone
          )
        }
      }
      if (response.isSuccessful()) {
        val data = response.body()?.data
        // A success response only counts when it carries a non-empty loginToken.
        if (data == null || data.loginToken.isNullOrEmpty()) {
          onError(Exception("Http response is null!"))
        } else {
          onSuccess(data)
        }
      } else {
        onError(ResponseException(response))
      }
    } catch (e: HttpException) {
      onError(e)
    } catch (e: Exception) {
      onError(e)
    }
  }


}
