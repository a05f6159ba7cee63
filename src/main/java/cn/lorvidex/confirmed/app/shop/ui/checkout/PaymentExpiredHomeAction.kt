/*
 * Dialog action that ignores the dialog argument and calls toHome on the fragment's mainActivity.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import androidx.appcompat.app.AlertDialog

class PaymentExpiredHomeAction(private val fragment: CheckoutScreenFragment) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        fragment.mainActivity.toHome()
    }
}
