/*
 * Handles the negative button of the subscribe dialog by reporting the click to the fragment's
 * tracker and doing nothing else.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.appcompat.app.AlertDialog

import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

/** Negative button of the subscribe popup: only tracks the click. */
internal class SizeSelectorSubscribeNegativeClick(private val fragment: SizeSelectorBottomSheetDialogFragment,
                                                 private val builder: CoreAlertDialog.Builder) : Function1<AlertDialog, Unit> {

    override fun invoke(baseAlertDialog: AlertDialog) {
        // Sends the builder's title and negative label under the PDP tag; the dialog argument is
        // unused.
        this.fragment.mTracker.trackPopupClick(getSensorScreen(this.fragment), this.builder.title, "PDP", this.builder.negativeText)
    }

}
