package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

@Suppress("UNABLE_TO_INLINE_AS_PUBLIC_DUE_TO_PRIVATE_OR_PROTECTED_MEMBER_IN_SUPER_INLINE_FUN",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "NOTHING_TO_INLINE"
)
internal suspend fun oneTapLoginResponse(
    baseRepository: BaseRepository,
    processId: String,
    token: String,
    authcode: String
): Response<ApiData<AccessTokenInfo>> {
    // This goes through mNoneAuthApi. The raw Retrofit Response is returned unchecked, so the
    // caller must inspect status and body.
    return baseRepository.mNoneAuthApi.oneTapLogin(
        processId = processId,
        token = token,
        authcode = authcode
    )
}
