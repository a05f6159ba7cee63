package cn.lorvidex.confirmed.app.shop.ui.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.lorvidex.confirmed.app.shop.ui.checkout.ChoosePaymentDialogFragment
import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo
import cn.lorvidex.confirmed.services.entity.order.PaymentType
import cn.lorvidex.confirmed.services.ui.utils.showDialogFragment

/** The screen the payment chooser is opened from. */
enum class GotoPaymentFrom {
    ORDERDETAIL_CONTINUE
}

/**
 * Opens the payment chooser for an unpaid order. The chosen method and instalment plan go to the
 * order through the opening screen's view model; the order is then paid with the pay button.
 */
fun gotoPayment(
    fragment: Fragment,
    orderId: String,
    from: GotoPaymentFrom,
    shippingAddressId: String?,
    paymentMethod: String?,
    huabeiInstallmentInfo: HuabeiInstallmentInfo?,
    paymentTypes: List<PaymentType?>?
) {
    fragment.showDialogFragment(
        ChoosePaymentDialogFragment.newInstance(
            paymentTypes.orEmpty().filterNotNull(),
            huabeiInstallmentInfo
        ) { payment, huabei ->
            when (from) {
                GotoPaymentFrom.ORDERDETAIL_CONTINUE ->
                    ViewModelProvider(fragment)[OrderDetailScreenViewModel::class.java]
                        .updatePayment(payment, huabei)
            }
        }
    )
}
