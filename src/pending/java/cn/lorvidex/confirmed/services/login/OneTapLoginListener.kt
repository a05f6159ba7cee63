package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.api.exception.GeneralException
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import com.geetest.onelogin.listener.AbstractOneLoginListener
import kotlinx.coroutines.launch
import org.json.JSONObject

class OneTapLoginListener(
    private val baseRepository: BaseRepository,
    private val onData: suspend (AccessTokenInfo) -> Unit,
    private val onError: suspend (Exception) -> Unit
) : AbstractOneLoginListener() {
    @Suppress("UNABLE_TO_INLINE_AS_PUBLIC_DUE_TO_PRIVATE_OR_PROTECTED_MEMBER_IN_SUPER_INLINE_FUN",
        "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
    override fun onResult(result: JSONObject?) {
        // The callbacks are suspend functions, so the work runs in a coroutine launched on the
        // repository.
        baseRepository.launch {
            try {
                val status = result?.getInt("status")
                // A null result gives a null status and also takes this error path.
                if (status != 200) {
                    onError.invoke(GeneralException((result?.getString("errorCode") ?: "").toInt(), ""))
                    return@launch
                }
                // Status is 200 here, so result is non-null.
                val processId = result!!.getString("process_id")
                val token = result.getString("token")
                val authcode = result.getString("authcode")
                LoginHelper.oneTapLoginInternal(
                    repository = baseRepository,
                    processId = processId,
                    token = token,
                    authcode = authcode,
                    onData = onData,
                    onError = onError
                )
            } catch (e: Exception) {
                // Every exception in the block ends here with this one generic message. This
                // includes JSON lookups, a non-numeric errorCode and failures thrown from the
                // callbacks above.
                onError.invoke(Exception("Auth code failed."))
            }
        }
    }
}
