/*
 * A Retrofit HttpException built from a Response, which it also exposes as a property;
 * RequestUtils.request throws it for unsuccessful calls.
 */
package cn.lorvidex.confirmed.services.api.exception

import retrofit2.HttpException
import retrofit2.Response

class ResponseException(val response: Response<*>) : HttpException(response)
