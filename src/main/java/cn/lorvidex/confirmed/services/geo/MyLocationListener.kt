/*
 * Adapts AMap location callbacks into two lambdas: fixes with error code zero go to onLocation,
 * and any other code goes to onError with its code and info.
 */
package cn.lorvidex.confirmed.services.geo

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener

class MyLocationListener(
    val onLocation: (AMapLocation) -> Unit,
    val onError: (String) -> Unit
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation?) {
        location?.let {
            if (it.errorCode == 0) {
                onLocation(it)
            } else {
                onError("location error, code:${it.errorCode}, info:${it.errorInfo}")
            }

        } ?: run {
            // A null location reports a generic message with no code or info.
            onError("location error")
        }

    }
}
