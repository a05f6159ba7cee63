package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

@Suppress("UNABLE_TO_INLINE_AS_PUBLIC_DUE_TO_PRIVATE_OR_PROTECTED_MEMBER_IN_SUPER_INLINE_FUN",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "NOTHING_TO_INLINE"
)
internal suspend fun oneTapWechatBindResponse(
    baseRepository: BaseRepository,
    wxAccessCode: String,
    processId: String,
    token: String,
    authcode: String
): Response<ApiData<AccessTokenInfo>> {
    // The WeChat access code and the one-tap process_id, token and authcode go in a single call.
    // The Response is returned unchecked.
    return baseRepository.mNoneAuthApi.bindWechatByOneTap(
        wxAccessCode = wxAccessCode,
        processId = processId,
        token = token,
        authcode = authcode
    )
}
