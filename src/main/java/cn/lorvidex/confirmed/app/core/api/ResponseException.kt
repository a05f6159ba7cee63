package cn.lorvidex.confirmed.app.core.api

import retrofit2.HttpException
import retrofit2.Response

/*
 * Class Name: ResponseException
 * Class Description: Retrofit exception that keeps a Retrofit response
 * @param response: Retrofit response
 */

class ResponseException(response: Response<*>) : HttpException(response)
