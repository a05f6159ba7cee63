package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.appcompat.app.AlertDialog

import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.services.resource.widget.CoreAlertDialog

/** Positive button of the GT size sold-out popup: turns GT off and tracks the click. */
internal class SizeSelectorGtSoldOutPositiveClick(private val fragment: SizeSelectorBottomSheetDialogFragment,
                                                 private val builder: CoreAlertDialog.Builder) : Function1<AlertDialog, Unit> {

    override fun invoke(baseAlertDialog: AlertDialog) {
        // GT is turned off before tracking, so the state changes even if tracking throws.
        this.fragment.mVm.useGt.value = false
        // Logs the popup title and button text under the PDP page.
        this.fragment.mTracker.trackPopupClick(getSensorScreen(this.fragment), this.builder.title, "PDP", this.builder.positiveText)
    }

}
