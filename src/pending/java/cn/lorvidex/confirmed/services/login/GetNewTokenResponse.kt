package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

/**
 * @param rt RefreshToken
 * @param at AccessToken
 * */
suspend fun getNewTokenResponse(baseRepository: BaseRepository,rt:String,at:String):Response<ApiData<AccessTokenInfo>>{
    // The "Bearer " prefix is added here, so pass the bare token: "abc" becomes "Bearer abc".
    return baseRepository.mNoneAuthApi.refreshToken(rt,"Bearer $at")
}
