/*
 * Estimates server time by fetching /system/time over HTTP and storing the result with the
 * monotonic uptime at which it was stored, so later reads extrapolate from elapsedRealtime. The
 * two fetch functions share one in-flight Deferred, so callers arriving during a request await the
 * same result, and both write the cached pair on the main dispatcher. Until a fetch succeeds, and
 * after a failed one stores -1, now() returns the device clock. The day helpers derive local
 * midnight bounds from now(), and init supplies the User-Agent that fetches send.
 */
package cn.lorvidex.confirmed.services.time

import android.os.SystemClock
import com.appmattus.certificatetransparency.certificateTransparencyHostnameVerifier
import com.appmattus.certificatetransparency.internal.loglist.AppleLogListDataSourceFactory
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.logger.LoggingPlugin
import cn.lorvidex.confirmed.services.api.HttpModule
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone
import java.util.concurrent.Callable
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

@NBSInstrumented
object ServerClock : LoggingPlugin {

    /**
     * -1 marks "no server time"; it is read together with sLastUptime, the elapsedRealtime at
     * which it was stored.
     */
    private var sLastServerTime: Long = -1
    private var sLastUptime: Long = -1
    private var ua: String? = null
    private var baseUrl = "https://ecp-public.api.shop.example"

    /**
     * The server time from the cached offset, fetched first when none is cached. A failed fetch
     * returns and stores -1, after which now() falls back to the device clock.
     */
    suspend fun currentTimeMillis() = fetchCurrentTimeMillis(false)

    suspend fun fetchCurrentTimeMillis(force: Boolean = true): Long {

        // With a cached pair no request is made: stored 1,000,000 at uptime 5,000, read at uptime
        // 8,000, this returns 1,003,000.
        if (!force && sLastServerTime != -1L && sLastUptime != -1L) {
            return now()
        }

        return withContext(Dispatchers.IO) {
            // Reuse a request that is still running, otherwise start a new one
            val deferred = synchronized(this@ServerClock) {
                // Checking and replacing the Deferred under the object's lock stops two callers
                // from both starting a request; the new one runs as a child of this caller's IO
                // block.
                fetchTimeDeferred?.takeIf { it.isActive } ?: async {
                    sCallCurrentMs.call()
                }.also { fetchTimeDeferred = it }
            }
            val lastTime = deferred.await()
            withContext(Dispatchers.Main) {
                sLastServerTime = lastTime
                // Uptime is recorded when the result is stored, and the round-trip delta was
                // already added to the server value.
                sLastUptime = SystemClock.elapsedRealtime()
            }

            lastTime
        }
    }

    suspend fun fetchCurrentTimeMillisOnCurrentThread(force: Boolean = true, coScope: CoroutineScope): Long {
        if (!force && sLastServerTime != -1L && sLastUptime != -1L) {
            return now()
        }
        // Here the request runs in the caller's coScope, and fetchTimeDeferred is read and
        // replaced without the lock used above.
        val lastServerTime = if (fetchTimeDeferred?.isActive == true) fetchTimeDeferred?.await() else {
            fetchTimeDeferred = coScope.async {
                sCallCurrentMs.call()
            }
            fetchTimeDeferred?.await()
        }

        // A null from the safe calls is stored as -1, the same value as a failed fetch.
        val lastTime = lastServerTime ?: -1L
        withContext(Dispatchers.Main) {
            sLastServerTime = lastTime
            sLastUptime = SystemClock.elapsedRealtime()
        }
        return lastTime
    }

    private var fetchTimeDeferred: Deferred<Long>? = null

    /**
     * A non-200 code, an I/O error or an unparsable body all give -1 rather than an exception.
     */
    private val sCallCurrentMs = Callable<Long> {
        var conn: HttpURLConnection? = null
        try {
            val start = SystemClock.elapsedRealtime()
            val urlStr = "$baseUrl/system/time"
            conn = openConnection(urlStr, ua)
            val responseCode = conn.responseCode
            if (responseCode != 200) {
                throw IllegalStateException("unexpected http code :$responseCode")
            }
            val jsonStr = StringBuilder()
            conn.inputStream.bufferedReader().use { reader ->
                reader.lineSequence().forEach { jsonStr.append(it) }
            }
            val end = SystemClock.elapsedRealtime()
            // The body must be a bare JSON number of milliseconds.
            val serverTime = Gson().fromJson(jsonStr.toString(), Long::class.javaPrimitiveType)
            // Compensate for half of the round trip
            val delta = (end - start) / 2
            // Example: server says 1,000, start 200, end 600, so delta 200 and the result is
            // 1,200.
            serverTime + delta
        } catch (e: Exception) {
            -1L
        } finally {
            try {
                conn?.disconnect()
            } catch (e: Exception) {

            }
        }
    }

    fun init(ua: String?) {
        this.ua = ua
    }

    fun now(): Long {
        if (sLastServerTime != -1L && sLastUptime != -1L) {
            val deltaMs = SystemClock.elapsedRealtime() - sLastUptime
            return sLastServerTime + deltaMs
        }
        return System.currentTimeMillis()
    }

    /**
     * 获取当前服务器时间的零点到24点的时间戳
     */
    fun getToday0to24Time(): Pair<Long, Long> {
        val now = now()
        val offset = TimeZone.getDefault().rawOffset.toLong()
        val dayInMs = 24 * 60 * 60 * 1000L
        // Shifts into local time, truncates to a day multiple, shifts back; offset 28,800,000 and
        // now 57,600,000 give 86,400,000, then 57,600,000. rawOffset ignores daylight saving.
        val zeroTimeStamp = (now + offset) / dayInMs * dayInMs - offset
        // The end is the day's last millisecond, so the range is inclusive.
        val twentyFourTimeStamp = zeroTimeStamp + dayInMs - 1
        return zeroTimeStamp to twentyFourTimeStamp
    }

    /**
     * 当前服务器时间戳是否为今天
     */
    fun isToday(timestamp: Long): Boolean {
        val now = now()
        val offset = TimeZone.getDefault().rawOffset.toLong()
        val dayInMs = 24 * 60 * 60 * 1000L
        val zeroTimeStamp = (now + offset) / dayInMs * dayInMs - offset
        val twentyFourTimeStamp = zeroTimeStamp + dayInMs - 1
        return timestamp in zeroTimeStamp..twentyFourTimeStamp
    }

    @Throws(IOException::class)
    fun openConnection(url: String, ua: String? = null, connectTimeout: Int = 6000, readTimeout: Int = 6000): HttpURLConnection {
        // The real hosts are https. Only the host setting (HttpModule.apiBaseUrlOverride) can make
        // the URL a plain http one, which gets no hostname verifier.
        val conn = NBSInstrumentation.openConnection(URL(HttpModule.overrideHost(url)).openConnection()) as HttpURLConnection
        // Both headers are sent only when ua is non-null.
        ua?.also {
            conn.setRequestProperty("User-Agent", it)
            conn.setRequestProperty("x-source", "CFM")
        }
        // The certificate-transparency verifier wraps the connection's existing verifier and
        // checks hosts matching the pattern against the log list.
        if (conn is HttpsURLConnection) conn.hostnameVerifier = certificateTransparencyHostnameVerifier(conn.hostnameVerifier) {
            logListDataSource { AppleLogListDataSourceFactory.create() }
            +"*.api.shop.example"
        }
        // Both timeouts are in milliseconds, 6 s by default.
        conn.connectTimeout = connectTimeout
        conn.readTimeout = readTimeout
        return conn
    }

}
