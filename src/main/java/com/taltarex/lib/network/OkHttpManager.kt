package com.taltarex.lib.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * One shared OkHttpClient per pinning flag, so that clients made from it with newBuilder() share
 * its connection pool and dispatcher.
 */
object OkHttpManager {
    private val clients = HashMap<Boolean, OkHttpClient>()

    @Synchronized
    fun provideSharedOkHttpClient(isPin: Boolean): OkHttpClient = clients.getOrPut(isPin) {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
}
