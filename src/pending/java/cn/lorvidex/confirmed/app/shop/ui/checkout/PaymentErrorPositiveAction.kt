/*
 * Ignores the dialog and opens order detail for mVm's current order id, using an empty string when
 * that id is null, with false as the second argument.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.appcompat.app.AlertDialog

internal class PaymentErrorPositiveAction(
    private val fragment: RegularCheckoutScreenFragment,
) : Function1<AlertDialog, Unit> {
    override fun invoke(dialog: AlertDialog) {
        fragment.gotoOrderDetail(fragment.mVm.orderId.value ?: "", false)
    }
}
