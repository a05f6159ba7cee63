/*
 * Forwards a picked payment type and any Huabei instalment info to the fragment's view model.
 */
package cn.lorvidex.confirmed.app.shop.ui.order

import cn.lorvidex.confirmed.services.entity.order.HuabeiInstallmentInfo

/**
 * Passes the chosen payment to the view model.
 */
class PaymentSelectedHandler(
    private val fragment: OrderDetailScreenFragment
) : (String, HuabeiInstallmentInfo?) -> Unit {
    override fun invoke(type: String, huabeiInstallmentInfo: HuabeiInstallmentInfo?) {
        // The instalment info may be null and is passed on as given.
        fragment.mVm.updatePayment(type, huabeiInstallmentInfo)
    }
}
