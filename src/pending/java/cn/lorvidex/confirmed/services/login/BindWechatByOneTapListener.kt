package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import com.geetest.onelogin.listener.AbstractOneLoginListener
import kotlinx.coroutines.launch
import org.json.JSONObject

class BindWechatByOneTapListener(  private val baseRepository: BaseRepository,
    private val wxAccessCode: String,
    private val onData: suspend (AccessTokenInfo) -> Unit,
    private val onError: suspend (Exception) -> Unit,) : AbstractOneLoginListener() {
    /**
     * A null result or any status other than 200 is reported as the same failure, and the bind
     * call is never made.
     */
    override fun onResult(result: JSONObject?) {
        baseRepository.launch {
            try {
                if (result == null || result.getInt("status") != 200) {
                    onError(Exception("Auth code failed."))
                    return@launch
                }
                // A missing key makes getString throw; the catch below reports it with the same
                // generic message.
                val processId = result.getString("process_id")
                val token = result.getString("token")
                val authCode = result.getString("authcode")

                LoginHelper.oneTapWechatBindInternal(
                    baseRepository,
                    wxAccessCode,
                    processId,
                    token,
                    authCode,
                    onData,
                    onError,
                )
            } catch (e: Exception) {
                // The original exception is dropped here.
                onError(Exception("Auth code failed."))
            }
        }
    }
}
