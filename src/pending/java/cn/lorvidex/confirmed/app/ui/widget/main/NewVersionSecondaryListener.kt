/*
 * Version-dialog handler that passes its AppVersion to MainActivity.onPositiveClick, the same call
 * the primary listener makes, without dismissing the dialog.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.appcompat.app.AlertDialog

import cn.lorvidex.confirmed.services.entity.AppVersion

/**
 * 点击更新按钮
 */
class NewVersionSecondaryListener(private val activity: MainActivity, private val appVersion: AppVersion) :
    (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        activity.onPositiveClick(appVersion)
    }
}
