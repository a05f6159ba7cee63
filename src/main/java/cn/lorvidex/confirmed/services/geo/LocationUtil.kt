package cn.lorvidex.confirmed.services.geo

import android.Manifest
import android.location.Location

object LocationUtil {
    @JvmStatic
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val location1 = Location("")
        location1.latitude = lat1
        location1.longitude = lng1
        val location2 = Location("")
        location2.latitude = lat2
        location2.longitude = lng2
        // distanceTo returns metres, which formatDistance expects as its input.
        return location1.distanceTo(location2)
    }

    @JvmStatic
    fun formatDistance(distance: Float): String {
        // Under 1000 the raw float prints, e.g. 350.5M; 1234 prints 1.23KM, locale-formatted.
        return if (distance < 1000) {
            "${distance.toString()}M"
        } else {
            String.format("%,.2f",distance / 1000) + "KM"
        }
    }

    const val REQUEST_CODE_SYSTEM_LOCATION_SETTINGS = 1254
    const val REQUEST_CODE_APP_SETTINGS = 1255
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).distinct().toTypedArray()
}
