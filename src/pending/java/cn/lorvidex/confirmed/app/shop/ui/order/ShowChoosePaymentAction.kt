/*
 * Builds and shows the payment chooser dialog from the view model's current payment types and
 * instalment info, and sends the choice back through PaymentSelectedHandler.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.app.shop.ui.checkout.ChoosePaymentDialogFragment
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

/**
 * Opens the payment chooser dialog.
 */
class ShowChoosePaymentAction(
    private val fragment: OrderDetailScreenFragment
) : () -> Unit {
    override fun invoke() {
        // Null payment types become an empty list, and the instalment value is read once here, not
        // observed.
        fragment.showDialogFragment(
            ChoosePaymentDialogFragment.newInstance(
                fragment.mVm.paymentTypes ?: emptyList(),
                fragment.mVm.huabeiInstallmentInfo.value,
                PaymentSelectedHandler(fragment)
            )
        )
    }
}
