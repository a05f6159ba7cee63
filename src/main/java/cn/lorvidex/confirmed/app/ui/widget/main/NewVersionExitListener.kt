/*
 * Dialog click handler that ends the MainActivity it holds by finishing it, whatever dialog called
 * it.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.appcompat.app.AlertDialog

/**
 * 点击关闭
 */
class NewVersionExitListener(private val activity: MainActivity) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        activity.finish()
    }
}
