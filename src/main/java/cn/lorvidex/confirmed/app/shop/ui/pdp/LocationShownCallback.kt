/*
 * When a location is available, dismisses loading, switches the tips layout to its content view
 * and runs cb; the location goes unused.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.geo.ALocation

internal class LocationShownCallback(private val fragment: ProductDetailScreenFragment, private val cb: () -> Unit) : (ALocation) -> Unit {
    override fun invoke(current: ALocation) {
        fragment.mainActivity.dismissLoading()
        fragment.mBinding.tipsLayout.showContent()
        cb()
    }
}
