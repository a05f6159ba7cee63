/*
 * Reports whether the GPS location provider is enabled, by asking the system LocationManager
 * obtained from the given context.
 */
package com.taltarex.lib.utils

import android.content.Context
import android.location.LocationManager

object GpsUtils {
    /**
     * 判断GPS是否开启
     *
     * @return true 表示开启
     */
    fun isOPen(context: Context): Boolean {
        val locationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
}
