package cn.lorvidex.confirmed.services.login

import cn.lorvidex.confirmed.services.entity.ApiData
import cn.lorvidex.confirmed.services.entity.auth.AccessTokenInfo
import cn.lorvidex.confirmed.services.repository.BaseRepository
import retrofit2.Response

/**
 * @param employeeCodeNumber 员工代码
 * @param employeePassword 员工密码
 * */
suspend fun employeeLoginResponse(baseRepository:BaseRepository,employeeCodeNumber:String,employeePassword:String):Response<ApiData<AccessTokenInfo>>{
    // Uses mNoneAuthApi; HTTP status and body are left for the caller to check.
    return baseRepository.mNoneAuthApi.employeeLogin(employeeCodeNumber,employeePassword)
}
