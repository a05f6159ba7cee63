/*
 * Sets the CTA state to draw_second_chance on every call, but shows the second-chance dialog only
 * while secondChancePanelShowed is false.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.app.shop.R

internal class SecondChanceCallback(private val fragment: ProductDetailScreenFragment) : () -> Unit {
    override fun invoke() {
        fragment.mVm.ctaState.value = "draw_second_chance"
        if (!fragment.secondChancePanelShowed) {
            // The flag is set before the dialog is shown, so repeat calls only update the CTA
            // state.
            fragment.secondChancePanelShowed = true
            SecondChanceDialogFragment.newInstance(
                {
                    // Draw again tracks the click with a -POPUP suffix, then opens size selection.
                    fragment.trackPdpButtonClick("${fragment.getString(R.string.second_chance_draw_again)}-POPUP")
                    fragment.gotoChooseSize(true)
                },
                { fragment.toSecondChanceDetail(true) }
            ).show(
                fragment.childFragmentManager,
                SecondChanceDialogFragment::class.java.simpleName
            )
        }
    }
}
