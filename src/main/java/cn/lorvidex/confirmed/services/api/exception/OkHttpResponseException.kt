/*
 * An exception that holds a whole OkHttp Response, so handlers can read its status, headers or
 * body.
 */
package cn.lorvidex.confirmed.services.api.exception

import okhttp3.Response

class OkHttpResponseException(val response: Response) : Exception()
