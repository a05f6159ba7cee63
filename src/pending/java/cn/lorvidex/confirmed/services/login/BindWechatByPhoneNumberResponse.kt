package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

/**
 * input
 * wxAccessCode:wx code
 * phone:手机号
 * sms:验证码
 * */
suspend fun bindWechatByPhoneNumberResponse(baseRepository:BaseRepository,wxAccessCode:String,phone:String,sms:String): Response<ApiData<AccessTokenInfo>>{
    // Goes through mNoneAuthApi; the raw Response is returned unchecked for callers to inspect.
    return baseRepository.mNoneAuthApi.bindWechatByPhoneNumber(wxAccessCode,phone,sms)
}
