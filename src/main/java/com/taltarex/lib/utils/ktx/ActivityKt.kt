/*
 * Extension functions that open system settings screens from a FragmentActivity: location sources,
 * this app's own details page, and wireless settings.
 */
package com.taltarex.lib.utils.ktx

import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.openSystemLocationSettings() {
    startActivity(
        Intent()
            .apply {
                action = android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
            }
    )
}

fun FragmentActivity.openAppSettings() {
    startActivity(
        Intent()
            .apply {
                action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The app details screen takes a package: URI to pick which app it shows; here
                // that is this application's own package.
                data = Uri.fromParts("package", application.applicationInfo.packageName, null)
            }
    )
}

fun FragmentActivity.openWirelessSettings() {
    startActivity(
        Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
    )
}
