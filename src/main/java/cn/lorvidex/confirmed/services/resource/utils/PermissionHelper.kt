/*
 * Kotlin extensions for runtime permission flows. One reports whether the rationale flag is off,
 * and two attach an explanation dialog that PermissionX shows before its system request.
 */
package cn.lorvidex.confirmed.services.resource.utils

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import cn.lorvidex.confirmed.services.resource.widget.PermissionExplainDialog
import com.permissionx.guolindev.request.PermissionBuilder

fun Fragment.shouldForwardToSettings(permission: String): Boolean {
    // The flag is also false before the first request, so true here does not by itself mean the
    // user chose never to be asked again.
    return !shouldShowRequestPermissionRationale(permission)
}

fun PermissionBuilder.showExplainReason(title: String, message: String): PermissionBuilder {
    explainReasonBeforeRequest = true
    onExplainRequestReason { scope, deniedList, beforeRequest ->
        if (beforeRequest) {
            scope.showRequestReasonDialog(
                PermissionExplainDialog(
                    activity, deniedList, title, message
                )
            )
        }
    }
    return this
}

fun PermissionBuilder.showExplainReason(@StringRes title: Int, @StringRes message: Int): PermissionBuilder {
    return showExplainReason(
        activity.getString(title),
        activity.getString(message)
    )
}
