/*
 * Singleton function object taking a CoreAlertDialog.Builder, usable wherever a
 * builder-configuration lambda is expected.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

object GeneralErrorDialogConfig : (CoreAlertDialog.Builder) -> Unit {
    override fun invoke(builder: CoreAlertDialog.Builder) {
    }
}
