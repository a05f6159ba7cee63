/*
 * Sets the target to true only when the CTA state is draw_waiting_payment and close is true or
 * null. A close value of false gives false.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MediatorLiveData

class WinningAnimationCtaAction(
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: ProductDetailScreenViewModel
) : (Boolean?) -> Unit {

    override fun invoke(close: Boolean?) {
        target.value = viewModel.ctaState.value == "draw_waiting_payment" &&
            close != false
    }
}
