package cn.lorvidex.confirmed.app.core.api

import okhttp3.Response

/*
 * Class Name: OkHttpResponseException
 * Class Description: Exception that keeps an OkHttp response
 */

class OkHttpResponseException(val response: Response) : Exception()
