/*
 * Positive-button action for an AlertDialog: ignores the dialog and calls toHome on the fragment's
 * mainActivity.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.appcompat.app.AlertDialog

internal class PaymentExpiredPositiveAction(
    private val fragment: RegularCheckoutScreenFragment,
) : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        fragment.mainActivity.toHome()
    }
}
