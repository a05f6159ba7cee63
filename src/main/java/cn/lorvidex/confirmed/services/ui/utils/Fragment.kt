/*
 * Fragment extensions that find the nearest NavHostFragment, open two system settings screens and
 * show dialogs in this fragment's child manager.
 */
package cn.lorvidex.confirmed.services.ui.utils

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Walks up from this fragment through its parents; at each level it takes the fragment itself if
 * it is a NavHostFragment, otherwise its parent manager's primary navigation fragment, and returns
 * null if no level has one.
 */
fun Fragment.findNavHostFragment(): NavHostFragment? =
    generateSequence(this) { it.parentFragment }.firstNotNullOfOrNull {
        it as? NavHostFragment ?: it.parentFragmentManager.primaryNavigationFragment as? NavHostFragment
    }

fun Fragment.openAppSettings(requestCode: Int = 0) {
    val intent = Intent()
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    val uri = Uri.fromParts("package", requireActivity().application.applicationInfo.packageName, null)
    intent.data = uri
    startActivityForResult(intent, requestCode)
}

fun Fragment.openSystemLocationSettings(requestCode: Int) {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    startActivityForResult(intent, requestCode)
}

fun Fragment.showDialogFragment(fragment: DialogFragment) {
    // The tag is the class's simple name, so dialogs of the same class share one tag.
    fragment.show(childFragmentManager, fragment::class.simpleName)
}
