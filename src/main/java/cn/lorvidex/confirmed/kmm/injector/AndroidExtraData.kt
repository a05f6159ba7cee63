/*
 * Holds an optional list of OkHttp interceptors for Android.
 */
package cn.lorvidex.confirmed.kmm.injector

import okhttp3.Interceptor

class AndroidExtraData(
    val interceptor: List<Interceptor>? = null
)
