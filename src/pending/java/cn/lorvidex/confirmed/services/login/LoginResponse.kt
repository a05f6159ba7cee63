package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

/**
 * login
 * @param smsCode 验证码
 * @param phone 手机号
 * */
suspend fun loginResponse(baseRepository:BaseRepository,smsCode:String,phone:String):Response<ApiData<AccessTokenInfo>>{
    // Argument order is smsCode then phone; swapping them still compiles.
    return baseRepository.mNoneAuthApi.logIn(smsCode,phone)
}
