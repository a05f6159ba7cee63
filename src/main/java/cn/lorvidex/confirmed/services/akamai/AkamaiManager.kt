/*
 * Wraps CYFMonitor: init passes it the application, and getSensorData returns its sensor data.
 */
package cn.lorvidex.confirmed.services.akamai

import android.app.Application
import com.akamai.botman.CYFMonitor

object AkamaiManager {

    fun init(context: Application) {
        CYFMonitor.initialize(context)
    }

    fun getSensorData(): String {
        // A null result becomes an empty string, so callers never get null.
        return CYFMonitor.getSensorData() ?: ""
    }
}
