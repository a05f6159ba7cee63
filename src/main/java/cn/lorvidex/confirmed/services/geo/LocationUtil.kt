/*
 * Helps fragments and contexts check, request and obtain the device location through the AMap
 * location SDK, and measures and formats distances between coordinates. Fragment callers go
 * through checkAndRequestLocation. It first checks that system location is on and that permissions
 * are granted, then starts a location fix and passes it to a success or out-of-range callback
 * according to the caller's checker. Permission requests use PermissionX and can send the user to
 * the app settings screen when no rationale would be shown. Each fix comes from an
 * AMapLocationClient that is stopped and destroyed on its first result or error, and a suspend
 * wrapper turns that callback into a returned ALocation.
 */
package cn.lorvidex.confirmed.services.geo

import android.Manifest
import android.location.Location
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import com.permissionx.guolindev.PermissionX

object LocationUtil {
    /**
     * Distance in metres, computed by android.location.Location.distanceTo on two temporary
     * Location objects.
     */
    @JvmStatic
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val location1 = Location("")
        location1.latitude = lat1
        location1.longitude = lng1
        val location2 = Location("")
        location2.latitude = lat2
        location2.longitude = lng2
        return location1.distanceTo(location2)
    }

    /**
     * Below 1000 the raw float gets an M suffix, so 523.4f gives "523.4M". Otherwise the value is
     * divided by 1000 and shown with two decimals and grouping, so 1534f gives "1.53KM".
     * String.format uses the default locale, so the separators vary by locale.
     */
    @JvmStatic
    fun formatDistance(distance: Float): String {
        return if (distance < 1000) {
            "${distance.toString()}M"
        } else {
            String.format("%,.2f",distance / 1000) + "KM"
        }
    }

    /**
     * Request codes for startActivityForResult, used to tell the returning settings screens apart
     * in onActivityResult.
     */
    const val REQUEST_CODE_SYSTEM_LOCATION_SETTINGS = 1254
    const val REQUEST_CODE_APP_SETTINGS = 1255
    /**
     * Holds both fine and coarse access; the checks below need every entry granted, and the
     * request asks for all of them at once.
     */
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ).distinct().toTypedArray()
}

/**
 * Runs checkLocation first, so onOff fires when system location is off and onDeny fires when a
 * permission is missing, and no request is made in either case. A fix starts only when both checks
 * pass. The checker decides the outcome: for example, a checker that compares distance() to a
 * radius sends a fix beyond it to onOutOfRange. Location errors skip the checker and go to
 * onLocationError. Nothing runs if the fragment has no context.
 */
fun Fragment.checkAndRequestLocation(
    checker: (location: ALocation) -> Boolean,
    onSuccess: (location: ALocation) -> Unit = {},
    onOff: (() -> Unit) = {},
    onDeny: (() -> Unit) = {},
    onOutOfRange: (location: ALocation) -> Unit = {},
    onLocationError: (error: String) -> Unit = {}
) {
    checkLocation(onOff, onDeny) {
        context?.startLocation(
            { location: ALocation ->
                if (checker(location)) {
                    onSuccess(location)
                } else {
                    onOutOfRange(location)
                }
            },
            onLocationError
        )
    }
}

private fun Fragment.checkLocation(
    onOff: (() -> Unit) = {},
    onDeny: (() -> Unit) = {},
    onGranted: (() -> Unit) = {}
) {
    context?.apply {
        // Order matters here: a disabled location service is reported through onOff even when
        // permissions are also missing.
        when {
            !isLocationEnabled() -> onOff()
            !isLocationAuthed() -> onDeny()
            else -> onGranted()
        }
    }
}

/**
 * True only when every entry of LOCATION_PERMISSIONS is granted, so holding coarse permission
 * alone counts as not authorised.
 */
fun Context.isLocationAuthed(): Boolean {
    return LocationUtil.LOCATION_PERMISSIONS.all { permission ->
        ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Reports whether the system location setting is on, without regard to permissions.
 */
fun Context.isLocationEnabled(): Boolean {
    val lm: LocationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return LocationManagerCompat.isLocationEnabled(lm)
}

// True as soon as any location permission would show no rationale
private fun Fragment.shouldForwardToSettings(): Boolean {
    return LocationUtil.LOCATION_PERMISSIONS.any {
        !shouldShowRequestPermissionRationale(it)
    }
}

/**
 * Opens this app's system details page through a package URI built from the application's package
 * name. requireActivity throws if the fragment is not attached, and the result comes back to the
 * fragment under requestCode.
 */
fun Fragment.openAppSettings(requestCode: Int = 0) {
    Intent()
        .apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts(
                "package",
                requireActivity().application.applicationInfo.packageName, null
            )
        }
        .apply {
            startActivityForResult(this, requestCode)
        }
}

fun Fragment.requestLocation(
    onDeny: () -> Unit,
    onGranted: () -> Unit,
) {
    // The settings decision is computed here, before PermissionX shows any dialog, so it reflects
    // the rationale state from before this request.
    return requestLocationInternal(
        shouldForwardToSettings(),
        onDeny,
        onGranted,
    )
}

private fun Fragment.requestLocationInternal(
    shouldForwardToSettings: Boolean = false,
    onDeny: () -> Unit,
    onGranted: () -> Unit
) {
    // When a rationale would be due, onDeny is called instead of explaining. For permanently
    // denied permissions, the user goes to app settings only if shouldForwardToSettings was true.
    // The final result sends all-granted to onGranted and anything else to onDeny.
    PermissionX.init(this)
        .permissions(*LocationUtil.LOCATION_PERMISSIONS)
        .onExplainRequestReason { _, _ ->
            onDeny()
        }
        .onForwardToSettings { _, _ ->
            when (shouldForwardToSettings) {
                true -> openAppSettings(LocationUtil.REQUEST_CODE_APP_SETTINGS)
                false -> onDeny()
            }
        }
        .request { allGranted, _, _ ->
            when (allGranted) {
                true -> onGranted()
                false -> onDeny()
            }
        }
}

/**
 * Turns the callback version into a suspend call: a fix resumes with the ALocation, and an error
 * string resumes with an Exception carrying that string. A continuation may be resumed only once,
 * which fits the callback version tearing down its client on the first delivery.
 */
suspend fun Context.startLocation(): ALocation {
    return suspendCoroutine { coroutine ->
        startLocation(
            onLocation = { coroutine.resume(it) },
            onError = { coroutine.resumeWithException(Exception(it)) }
        )
    }
}

fun Context.startLocation(
    onLocation: (location: ALocation) -> Unit,
    onError: (error: String) -> Unit
) {

    // The privacy disclosure and consent flags are set before the client is constructed, because
    // the AMap SDK checks them when a client is created.
    AMapLocationClient.updatePrivacyShow(this, true, true)
    AMapLocationClient.updatePrivacyAgree(this, true)
    val client = AMapLocationClient(this)
    // Continuous mode at a 1000 ms interval with address lookup on, which is what fills cityCode
    // and adCode; the listener below stops the client after its first callback either way.
    val option = AMapLocationClientOption().apply {
        locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        isOnceLocation = false
        interval = 1000L
        isNeedAddress = true
    }
    client.setLocationListener(
        MyLocationListener(
            onLocation = {
                when (it.cityCode.isNullOrEmpty()) {
                    true -> {
                        client.stopLocation()
                        client.onDestroy()
                        onError("no city code")
                    }
                    false -> {
                        client.stopLocation()
                        client.onDestroy()
                        onLocation(ALocation(it.latitude, it.longitude, it.cityCode, it.adCode))
                    }
                }
            },
            onError = {
                client.stopLocation()
                client.onDestroy()
                onError(it)
            }
        )
    )
    // Options are applied before startLocation so the first request already uses them.
    client.setLocationOption(option)
    client.startLocation()
}
