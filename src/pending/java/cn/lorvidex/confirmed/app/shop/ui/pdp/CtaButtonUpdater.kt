/*
 * Function object that, when invoked, puts the pay label on the button's left and the fragment's
 * price string on the right, and sets the button type to 2.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.resource.widget.AdiButton

class CtaButtonUpdater(
    private val button: AdiButton,
    private val fragment: SizeSelectorBottomSheetDialogFragment
) : () -> Unit {
    override fun invoke() {
        button.leftText = fragment.getString(R.string.order_cta_pay)
        // Is null when the fragment has no productInfo.
        button.rightText = fragment.productInfo?.priceString
        button.type = 2
    }
}
