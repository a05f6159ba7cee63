/*
 * Starts the analytics and A/B-testing SDKs and wraps their calls. It also resolves a screen from
 * a class's SensorTag. A/B helpers never throw: any exception falls back to the caller's default.
 */
package cn.lorvidex.comfirmed.services.analytics

import android.content.Context
import com.sensorsdata.abtest.SensorsABTest
import com.sensorsdata.abtest.SensorsABTestConfigOptions
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.internal.beans.LimitKey
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils

object SensorUtil {

    fun init(context: Context, serverUrl: String) {
        val saConfigOptions = SAConfigOptions(serverUrl)
        // 15: all auto-track event types enabled
        saConfigOptions.setAutoTrackEventType(15)
            .enableLog(false)
        // Registers the identifier from SensorsDataUtils as the Android ID value the SDK will use;
        // this must be set before start.
        val limitKey = HashMap<String, String>()
        limitKey[LimitKey.ANDROID_ID] = SensorsDataUtils.getIdentifier(context)
        saConfigOptions.registerLimitKeys(limitKey)
        SensorsDataAPI.startWithConfigOptions(context, saConfigOptions)
    }

    fun initAbTesting(context: Context, url: String) {
        // A failure here is swallowed, so the A/B SDK may stay unstarted; the helpers below then
        // return defaults.
        try {
            val options = SensorsABTestConfigOptions(url)
            SensorsABTest.startWithConfigOptions(context, options)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the first SensorTag's values, with non-null arguments overriding them. For example,
     * page="detail" on a class tagged ("shop", "home") gives SensorScreen("shop", "detail").
     * Returns null when the class has no tag, even if both arguments are given.
     */
    fun getSensorScreen(clazz: Class<*>, page: String? = null, type: String? = null): SensorScreen? {
        val annotations = clazz.annotations
        for (annotation in annotations) {
            if (annotation is SensorTag) {
                return SensorScreen(type ?: annotation.category, page ?: annotation.page)
            }
        }
        return null
    }

    /**
     * Reads only the cached A/B value without a network fetch; it returns defaultValue if the SDK
     * throws.
     */
    fun <T> abTestByCache(paramName: String, defaultValue: T): T {
        try {
            return SensorsABTest.shareInstance().fetchCacheABTest(paramName, defaultValue)
        } catch (e: Exception) {
        }
        return defaultValue
    }

    fun <T> abTest(paramName: String, defaultValue: T, onResult: (T) -> Unit) {
        try {
            SensorsABTest.shareInstance().fastFetchABTest(paramName, defaultValue) {
                // The cast is unchecked because of erasure, so a mismatched T fails where the
                // value is used. If the fetch throws, onResult receives defaultValue.
                @Suppress("UNCHECKED_CAST") onResult(it as T)
            }
        } catch (e: Exception) {
            onResult(defaultValue)
        }
    }
}
