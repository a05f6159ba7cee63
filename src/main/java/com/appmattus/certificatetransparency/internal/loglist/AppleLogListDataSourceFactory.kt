/*
 * Builds data sources that download the log list JSON and turn it into a LogListResult. get
 * returns the cached result when present; otherwise it loads on the IO dispatcher, transforms the
 * data and passes the result to set. set caches only a valid list, so a failure is retried on the
 * next get. Each create call has its own cache, while all of them share one HTTP client.
 */
package com.appmattus.certificatetransparency.internal.loglist

import com.appmattus.certificatetransparency.datasource.DataSource
import com.appmattus.certificatetransparency.internal.loglist.parser.AppleRawLogListToLogListResultTransformer
import com.appmattus.certificatetransparency.loglist.LogListResult
import com.appmattus.certificatetransparency.loglist.RawLogListResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * The certificate-transparency log list published by Apple. The list is unsigned, so only its
 * JSON is loaded; a valid list is kept in memory and later reads reuse it.
 */
object AppleLogListDataSourceFactory {
    private const val LOG_LIST_URL = "https://valid.apple.com/ct/log_list/current_log_list.json"

    /**
     * Built on first load, with 30-second connect and read timeouts.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun create(): DataSource<LogListResult> = object : DataSource<LogListResult> {
        private val transformer = AppleRawLogListToLogListResultTransformer()
        private var cached: LogListResult? = null

        override suspend fun get(): LogListResult = cached ?: transformer.transform(load()).also { set(it) }

        override suspend fun set(value: LogListResult) {
            if (value is LogListResult.Valid) cached = value
        }

        private suspend fun load(): RawLogListResult = withContext(Dispatchers.IO) {
            try {
                // use closes the response on every path. A non-success status or a missing body
                // becomes a failure carrying the status code.
                client.newCall(Request.Builder().url(LOG_LIST_URL).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        RawLogListJsonFailedLoadingWithException(IllegalStateException("HTTP ${response.code}"))
                    } else {
                        RawLogListResult.Success(body.bytes(), ByteArray(0))
                    }
                }
            } catch (e: Exception) {
                RawLogListJsonFailedLoadingWithException(e)
            }
        }
    }
}
