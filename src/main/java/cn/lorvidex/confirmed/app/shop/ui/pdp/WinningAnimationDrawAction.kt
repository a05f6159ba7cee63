/*
 * Sets the target to true only for a draw_waiting_payment CTA state while the invitation-letter
 * close value is true or null.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import androidx.lifecycle.MediatorLiveData

class WinningAnimationDrawAction(
    private val target: MediatorLiveData<Boolean>,
    private val viewModel: ProductDetailScreenViewModel
) : (String?) -> Unit {

    override fun invoke(ctaState: String?) {
        target.value = ctaState == "draw_waiting_payment" &&
            viewModel.invitationLetterClose.value != false
    }
}
