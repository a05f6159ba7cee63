package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.api.exception.ResponseException
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.HttpException

internal suspend fun wechatLoginFlow(
    onError: suspend (Exception) -> Unit,
    baseRepository: BaseRepository,
    onData: suspend (AccessTokenInfo) -> Unit
) {
    // Suspends until an auth code arrives; the literal "error" means authorization failed, so no
    // login request is made.
    val wechatAuthCode = LoginHelper.wechatAuthCodeChannel.receive()
    if (wechatAuthCode == "error") {
        onError(GeneralException(4000999, "wechat login user unauthorized"))
        return
    }
    LoginHelper.wxAccessCode = wechatAuthCode
    try {
        val loginResponseProcess = baseRepository.process { wechatLoginResponse(baseRepository, wechatAuthCode) }
        if (loginResponseProcess.isSuccessful) {
            val loginResponse = loginResponseProcess.body()
            val tokenInfo = loginResponse?.data
            // A successful HTTP status still fails unless the body carries a non-empty access
            // token.
            if (tokenInfo != null && !tokenInfo.accessToken.isNullOrEmpty()) {
                // internalLogin completes before onData is called.
                LoginHelper.internalLogin(baseRepository, tokenInfo)
                onData.invoke(tokenInfo)
            } else {
                onError.invoke(Exception("Access Token is null!"))
            }
        } else {
            onError.invoke(ResponseException(loginResponseProcess))
        }
    } catch (exception: HttpException) {
        onError.invoke(exception)
    } catch (exception: Exception) {
        onError.invoke(exception)
    }
}
