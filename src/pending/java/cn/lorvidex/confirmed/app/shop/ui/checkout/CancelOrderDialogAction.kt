/*
 * Dialog action that ignores the dialog argument and asks the checkout fragment to cancel the
 * order.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.appcompat.app.AlertDialog

class CancelOrderDialogAction(private val fragment: CheckoutScreenFragment) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        fragment.cancelOrder()
    }
}
