package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.SmsCodeInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

@Suppress("UNABLE_TO_INLINE_AS_PUBLIC_DUE_TO_PRIVATE_OR_PROTECTED_MEMBER_IN_SUPER_INLINE_FUN",
    "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "NOTHING_TO_INLINE"
)
internal suspend fun sendSmsCodeResponse(
    baseRepository: BaseRepository,
    phone: String,
    isRegister: Boolean
): Response<ApiData<SmsCodeInfo>> {
    // The country code is always 86. isRegister is passed through as given, and the Response is
    // returned unchecked.
    return baseRepository.mNoneAuthApi.sendSmsCode(
        countryCode = "86",
        phone = phone,
        isRegister = isRegister
    )
}
