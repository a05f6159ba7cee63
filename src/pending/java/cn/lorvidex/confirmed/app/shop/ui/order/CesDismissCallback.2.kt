package cn.lorvidex.confirmed.app.shop.ui.order

import com.taltarex.lib.utils.ktx.invisible

/**
 * Hides the spacer once the CES bar has been dismissed.
 */
class CesDismissCallback(
    private val fragment: OrderDetailScreenFragment
) : () -> Unit {
    /**
     * Only the spacer changes here; the score bar itself is dismissed by the caller.
     */
    override fun invoke() {
        fragment.mBinding.spacerView.invisible()
    }
}
