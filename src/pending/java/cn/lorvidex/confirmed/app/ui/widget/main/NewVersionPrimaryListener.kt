/*
 * Version-dialog handler that forwards the AppVersion it was built with to
 * MainActivity.onPositiveClick; it does not dismiss the dialog itself.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.appcompat.app.AlertDialog

import cn.lorvidex.confirmed.services.entity.AppVersion

/**
 * 点击更新按钮
 */
class NewVersionPrimaryListener(private val activity: MainActivity, private val appVersion: AppVersion) :
    (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        activity.onPositiveClick(appVersion)
    }
}
