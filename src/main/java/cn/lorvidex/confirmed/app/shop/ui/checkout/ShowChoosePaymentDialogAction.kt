/*
 * Opens a new ChoosePaymentDialogFragment from the checkout fragment on each invoke, via
 * showDialogFragment.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

class ShowChoosePaymentDialogAction(private val fragment: CheckoutScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.showDialogFragment(ChoosePaymentDialogFragment())
    }
}
